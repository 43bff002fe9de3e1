/*
 * Receives the result of a location request. When the error code is 0, it copies latitude,
 * longitude and city into the helper's shared location info and stamps the time. In either case it
 * then calls the helper's onLoadCompleted with that same info object, so after a failure the
 * object still holds whatever values were stored before.
 */
package unnamed;

import com.torvidor.utils.HYLocationHelper;
import com.tencent.mobileqq.app.soso.SosoInterface;
import com.tencent.qphone.base.util.QLog;

public class HYLocationFinishListener extends SosoInterface.OnLocationListener
{
  final HYLocationHelper helper;

  /**
   * Every request option goes straight to the superclass constructor; only the helper is kept
   * here.
   */
  public HYLocationFinishListener(HYLocationHelper helper, int level, boolean requestRawData, boolean requestAddress, long maxCacheAge, boolean useGps, boolean keepListening, String caller)
  {
    super(level, requestRawData, requestAddress, maxCacheAge, useGps, keepListening, caller);
    this.helper = helper;
  }
  
  public void onLocationFinish(int errorCode, SosoInterface.SosoLbsInfo paramSosoLbsInfo)
  {
    if (errorCode == 0)
    {
      // coordinates are kept in millionths of a degree
      HYLocationHelper.getLocationInfo(this.helper).latitude = ((long)(paramSosoLbsInfo.location.latitude * 1000000.0D));
      // The long cast truncates toward zero after scaling; for example 12.25 degrees is stored as
      // 12250000.
      HYLocationHelper.getLocationInfo(this.helper).longitude = ((long)(paramSosoLbsInfo.location.longitude * 1000000.0D));
      HYLocationHelper.getLocationInfo(this.helper).city = paramSosoLbsInfo.location.city;
      // The time is in milliseconds since the epoch, taken only on success.
      HYLocationHelper.setLastLocateTime(this.helper, System.currentTimeMillis());
      if (QLog.isColorLevel()) {
        QLog.d("HYLocation", 2, "get location info successed. lat=" + paramSosoLbsInfo.location.latitude + ",lon=" + paramSosoLbsInfo.location.longitude + ",city=" + paramSosoLbsInfo.location.city);
      }
    }
    else if (QLog.isColorLevel())
    {
      QLog.d("HYLocation", 2, "get location info failed. errCode=" + errorCode);
    }
    // The success flag is true only for error code 0.
    this.helper.onLoadCompleted(errorCode == 0, HYLocationHelper.getLocationInfo(this.helper));
  }
}
