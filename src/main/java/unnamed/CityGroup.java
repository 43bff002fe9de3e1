/*
 * Holds one row of the city list: the cities shown in it and the position of its section's divider
 * row. CityListAdapter compares that position to decide whether the row is the first in its
 * section.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.ArrayList;
import java.util.List;

public class CityGroup {
    public List cities;
    public int headerPosition;
    final QQYPCityActivity activity; 
    
    public CityGroup(QQYPCityActivity activity){
        PreciseLogCat_raven
        .a()
        .a("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7bMXqolPk9vOOi6WROfcSzVK+KuJ9NA7K");
        this.activity = activity;
        cities = new ArrayList();
        headerPosition = 0;
    }
}
