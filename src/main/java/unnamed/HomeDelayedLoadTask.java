package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Runnable that later hands code and cityCode to requestSwitchDialog. It keeps the activity
 * referenced until it runs.
 */
public class HomeDelayedLoadTask
    implements Runnable
{

    final QQYPHomePageActivity activity;
    final int code;
    final String cityCode;

    public HomeDelayedLoadTask(QQYPHomePageActivity homeActivity, int code, String cityCode)
    {
        activity = homeActivity;
        this.code = code;
        this.cityCode = cityCode;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtuwwpBQg0Xs3QYtqK4YDhElPwmKH8Fitd");
        QQYPHomePageActivity.requestSwitchDialog(activity, code, cityCode);
    }
}
