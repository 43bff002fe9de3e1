/*
 * Delivers a location result, a success flag plus location info that may be null, to the city
 * activity's onLocationFinished. It runs on whatever thread executes it; CityLocationListener
 * posts it to the UI thread.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HYLocationInfo;

class LocationUpdateRunnable implements Runnable
{
    final CityLocationListener listener;
    final boolean located;
    final HYLocationInfo locationInfo;
    
    LocationUpdateRunnable(CityLocationListener locationListener, boolean success, HYLocationInfo info)
    {
        super();
        listener = locationListener;
        located = success;
        locationInfo = info;
    }
    
    @Override
    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9Q/gnX5QDEphfhGXd11g/wj2Je+beYbjzs2Ayo1CtVFX2X3V4kNuCNUNbJ/KzOnllPwmKH8Fitd");
        listener.activity.onLocationFinished(located, locationInfo);
    }
}
