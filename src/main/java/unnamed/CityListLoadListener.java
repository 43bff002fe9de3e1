/*
 * Data listener for the city list load. On success it marks the activity's data-loaded bit in
 * loadFlags and lets the activity decide whether to switch city automatically. On failure it only
 * logs.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.utils.SingleAsyncDataHelper;

public class CityListLoadListener
    implements SingleAsyncDataHelper.DataListener
{

    final QQYPHomePageActivity activity;

    public CityListLoadListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    public void onDataLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtSJP/YjIPscZYx2u89VMfx/QXPBUyLFoijUGGBHqPaIt0oYs+RyFBGQEbQt2jcXbh");
        if (flag)
        {
            QLog.d(QQYPHomePageActivity.TAG, 1, "get city list sucessed");
            // On success, the bits returned by getFlagDataLoaded are OR-ed into loadFlags, keeping
            // earlier bits, and then autoSwitchCity runs.
            activity.loadFlags = activity.loadFlags | QQYPHomePageActivity.getFlagDataLoaded();
            // HomeSingleDataListener follows the same steps with a different bit, so whichever
            // load finishes last calls autoSwitchCity with both bits set.
            activity.autoSwitchCity();
        } else
        {
            // On failure loadFlags is left as it was, so the data-loaded bit stays clear until a
            // later successful callback.
            QLog.d(QQYPHomePageActivity.TAG, 1, "get city list failed");
            return;
        }
    }
}
