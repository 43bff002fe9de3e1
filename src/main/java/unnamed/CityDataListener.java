/*
 * Receives the city-list load result from an async data helper and forwards it to the UI thread.
 * There, CityDataRunnable calls the activity's onCityListLoaded.
 */
package unnamed;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.SingleAsyncDataHelper;

public class CityDataListener implements SingleAsyncDataHelper.DataListener
{
    final QQYPCityActivity activity;
    
    public CityDataListener(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public void onDataLoaded(boolean success, Object data)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1A4ZeTao5XeKxEH4lvzIHsCyXG7PKAmjNsq7oW8LBtezrmi/SYVJz5L9NoHNNIoiUTm5KOrHbG5");
        // Only the success flag is forwarded; the data object is dropped.
        activity.runOnUiThread(new CityDataRunnable(this, success));
    }
}
