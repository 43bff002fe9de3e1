/*
 * Runnable that restarts location lookup for the city activity through the static triggerLocating
 * helper. It keeps no state besides the activity it acts on.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityActivityReloadRunnable implements Runnable
{
    final QQYPCityActivity activity;
    
    public CityActivityReloadRunnable(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyAqRI5x4UOgY7O8NgZLY8tCqG4GQfE7aF/5/qLs0GIp8eBOjnwfkGMoQI7Eudc6aN/ZsK0KbfycHDsK/X0GTuRA==");
        QQYPCityActivity.triggerLocating(activity);
    }
}
