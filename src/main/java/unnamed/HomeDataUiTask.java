/*
 * Runs on the UI thread through runOnUiThread and reports the home config load outcome to the
 * activity, which it reaches through its listener.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Runnable posted by HomeDataListener. It holds the load success flag, which
 * is passed to notifyHomeConfigResult.
 */
class HomeDataUiTask
    implements Runnable
{

    final HomeDataListener listener;
    final boolean success;

    HomeDataUiTask(HomeDataListener homedatalistener, boolean flag)
    {
        listener = homedatalistener;
        success = flag;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PteCyR1j882RSKX916Ak9jssNYL0qu2dztNH22SybA+4CY7E2+9PqwCU8DeN2huS+ixLqx3gYA9SGeK8D8/jFUvQ==");
        // Only the boolean reaches notifyHomeConfigResult, and no loaded data comes with it.
        QQYPHomePageActivity.notifyHomeConfigResult(listener.activity, success);
    }
}
