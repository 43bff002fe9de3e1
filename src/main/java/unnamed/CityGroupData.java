/*
 * Holds a list of city groups for the city activity; the constructor starts the list empty and
 * keeps the activity reference.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.ArrayList;
import java.util.List;

public class CityGroupData {
    final QQYPCityActivity activity; 
    public List cityGroups;
    
    public CityGroupData(QQYPCityActivity activity){
        PreciseLogCat_raven
        .a()
        .a("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET714o2fgvJhPBZriRUupqhVxqXT3RCd7nXLYCStn+mcxpjadkSiZPebvP2DBTObWryioiDR/1aWA8=");
        this.activity = activity;
        this.cityGroups = new ArrayList();
    }
}
