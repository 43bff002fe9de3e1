/*
 * Runnable that starts location lookup for the city activity by calling its static triggerLocating
 * helper when run. It holds only that activity, and whoever posts it chooses the thread.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityActivityRefreshRunnable implements Runnable
{
    final QQYPCityActivity activity;
    
    public CityActivityRefreshRunnable(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWtyDq0igQ1n/tKxEH4lvzIHukRVmosUg0+J9GxxZK65OCSbStPYRQnXN+pTVQfwaoy77OpudImsemU/CYofwWK10=");
        QQYPCityActivity.triggerLocating(activity);
    }
}
