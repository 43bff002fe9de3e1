/*
 * Receives a location result from an async helper and casts the payload to HYLocationInfo. It then
 * posts that value with the success flag to the UI thread, where LocationUpdateRunnable hands both
 * to the activity's onLocationFinished.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HYLocationInfo;
import cooperation.huangye.utils.SingleAsyncDataHelper;

public class CityLocationListener implements SingleAsyncDataHelper.DataListener
{
    final QQYPCityActivity activity;
    
    public CityLocationListener(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public void onDataLoaded(boolean success, Object data)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9Q/gnX5QDEphfhGXd11g/wj2Je+beYbjzs2Ayo1CtVFX2X3V4kNuCNUNbJ/KzOnli7CGq1gjpVH");
        // The cast throws if data is another type; a null data passes through as a null location.
        HYLocationInfo locInfo = (HYLocationInfo)data;
        activity.runOnUiThread(new LocationUpdateRunnable(this, success, locInfo));
    }
}
