/*
 * Runs on the UI thread through runOnUiThread and gets to the activity through the listener
 * instead of holding the activity itself.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Runnable posted by HomeCityListListener. It holds the success flag passed
 * to notifyCityChangeResult.
 */
class HomeCityListUiTask
    implements Runnable
{

    /**
     * Only the listener's activity field is used, and it is read when run executes, not when the
     * task is built.
     */
    final HomeCityListListener listener;
    final boolean success;

    HomeCityListUiTask(HomeCityListListener homecitylistlistener, boolean flag)
    {
        listener = homecitylistlistener;
        success = flag;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtmRCiGIki17Uxl0m4Ex/iDUrkbiLAa7idwXuzIpT1qvkLYRMW5XRpcFHIJqP4hj6fBkcJkiPPwRc=");
        // The flag is passed unchanged, so a failed load still reaches the activity as false.
        QQYPHomePageActivity.notifyCityChangeResult(listener.activity, success);
    }
}
