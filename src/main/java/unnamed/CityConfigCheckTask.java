/*
 * Runnable that asks the activity's handler to load configuration when the city config helper has
 * no home page record, and otherwise returns with no effect. Both helpers are looked up through
 * the activity's appInterface each time it runs.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityConfigCheckTask
    implements Runnable
{

    final QQYPHomePageActivity activity;

    public CityConfigCheckTask(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtZIo42D99gEY9q17Oig/wwZ4rwPz+MVS9");
        boolean flag;
        // Requests configuration only when getHomePageRecord returns null. When a config is already
        // present, this does nothing.
        if (activity.appInterface.getCityConfigFileHelper().getHomePageRecord() != null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        // flag is true exactly when a record was found, so the early return skips loadConfig.
        if (flag)
        {
            return;
        } else
        {
            activity.appInterface.getQQTorvidorHandler().loadConfig();
            return;
        }
    }
}
