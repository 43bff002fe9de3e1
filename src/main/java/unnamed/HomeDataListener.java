/*
 * Data listener for multi-key home data loads that posts a HomeDataUiTask to the activity's UI
 * thread. Only the success flag travels, and the key and data arguments are dropped, so the
 * activity learns only whether the load succeeded.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.MultiAsyncDataHelper;

public class HomeDataListener
    implements MultiAsyncDataHelper.DataListener
{

    final QQYPHomePageActivity activity;

    public HomeDataListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    public void onDataLoaded(boolean flag, Object key, Object data)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PteCyR1j882RSKX916Ak9jssNYL0qu2dztNH22SybA+4CY7E2+9PqwCU8DeN2huS+iRObko6sdsbk=");
        activity.runOnUiThread(new HomeDataUiTask(this, flag));
    }
}
