/*
 * Orders HYCityInfo entries by their pinyinFirst values so the city list can be sorted. The raw
 * compare casts both arguments and defers to comparePinyin.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.Comparator;

public class CityPinyinComparator implements Comparator
{
    final QQYPCityActivity activity;
    
    public CityPinyinComparator(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public int compare(Object first, Object second)
    {
        return comparePinyin(((HYCityInfo)first), ((HYCityInfo)second));
    }
    
    public int comparePinyin(HYCityInfo first, HYCityInfo second)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt74ohCtWfixJkI7VigaHmOxsNQ5fdFUCXTZ7YrASzF9Ds5eNJZ0HyKtE4y1yjFH/ELvr2J3pyPjXCS3mUuoLwQTm2EnddbUv1fTHFXbGoPWY");
        // A null pinyinFirst on the first city throws a NullPointerException, and passing anything
        // other than HYCityInfo to compare fails the cast.
        return first.pinyinFirst.compareTo(second.pinyinFirst);
    }
}
