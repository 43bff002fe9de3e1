/*
 * Click handler that switches the activity to the city id it was built with. It creates the
 * activity's loading dialog on the first click and reuses it after that, shows it, asks the city
 * manager helper to change city with the activity's city manager listener as callback, sends a
 * click report, then releases the switch dialog.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCityLoading;
import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

public class CityItemClickListener
    implements View.OnClickListener
{

    final QQYPHomePageActivity activity;
    final int cityId;

    public CityItemClickListener(QQYPHomePageActivity homeActivity, int cityId)
    {
        activity = homeActivity;
        this.cityId = cityId;
    }

    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtcnRUk5nv5zOsMK3MmmiGbyu9D1htlQVmtU1YJtIltyMkUa1gI578z3RylzbdqOkmvG6TnOw++tIuwhqtYI6VRw==");
        // The dialog is stored on the activity, so every listener built for the same activity
        // shares one instance.
        if (QQYPHomePageActivity.getLoadingDialog(activity) == null)
        {
            QQYPHomePageActivity.setLoadingDialog(activity, new QQYPCityLoading(activity));
        }
        QQYPHomePageActivity.getLoadingDialog(activity).show();
        activity.appInterface.getCityManagerHelper().changeCity(cityId, QQYPHomePageActivity.getCityManagerListener(activity));
        // The report uses fixed values: a null first argument, the CliOper tag and the same event
        // code twice.
        ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005F74", "0X8005F74", 0, 0, "", "", "", "");
        activity.releaseSwitchDialog();
    }
}
