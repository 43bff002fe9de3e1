/*
 * Data listener for the city list load that hands the success flag to the activity's UI thread in
 * a HomeCityListUiTask. This makes notifyCityChangeResult run on the UI thread, whichever thread
 * calls onDataLoaded. The loaded object is not passed on.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.SingleAsyncDataHelper;

public class HomeCityListListener
    implements SingleAsyncDataHelper.DataListener
{

    final QQYPHomePageActivity activity;

    public HomeCityListListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    public void onDataLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtmRCiGIki17Uxl0m4Ex/iDUrkbiLAa7idwXuzIpT1qvkLYRMW5XRpcL6KCrE7o9F2");
        activity.runOnUiThread(new HomeCityListUiTask(this, flag));
    }
}
