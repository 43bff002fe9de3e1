/*
 * Tag attached to each city cell, holding the city it shows and its section label.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.torvidor.cachedata.HYCityInfo;

public class CityItemTag {
    CityItemTag(QQYPCityActivity activity) {
        this.activity = activity;
    }

	public HYCityInfo cityInfo;
    final QQYPCityActivity activity; 
    public String groupName;

}
