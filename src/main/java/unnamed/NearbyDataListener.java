/*
 * Continues a nearby-business load once location data arrives. On failure it logs, sends a click
 * event and ends the load as failed. On success it maps the location's city name to a city id,
 * then asks the helper for neighboring businesses using that id, the coordinates, and the helper's
 * stored sub-category, keyword and sub-category id filters.
 */
package unnamed;

import com.torvidor.utils.HYNearbyHelper;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYLocationInfo;
import cooperation.huangye.utils.SingleAsyncDataHelper;

public class NearbyDataListener
  implements SingleAsyncDataHelper.DataListener
{
  final HYNearbyHelper helper;

  public NearbyDataListener(HYNearbyHelper helper)
  {
    this.helper = helper;
  }
  
  public void onDataLoaded(boolean paramBoolean, Object paramObject)
  {
    if (!paramBoolean)
    {
      QLog.d("HYNearbyBusiness", 2, "faild caused by getting location failed");
      ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005A1F", "0X8005A1F", 0, 0, "", "", "", "");
      this.helper.onLoadCompleted(false, null);
    }
    else
    {
      // When loading succeeded, paramObject must be an HYLocationInfo, or this cast throws.
      HYLocationInfo localHYLocationInfo = (HYLocationInfo)paramObject;
      int cityId = HYNearbyHelper.getAppInterface(this.helper).getCityListHelper().getCityId(localHYLocationInfo.city);
      // A city id of 0 means the name could not be mapped, so the load ends as failed without a
      // request.
      if (cityId != 0) {
        this.helper.requestNeighborBusiness(cityId, HYNearbyHelper.getSubCategoryId(this.helper), localHYLocationInfo.latitude, localHYLocationInfo.longitude, HYNearbyHelper.getKeyword(this.helper), HYNearbyHelper.getSubCategoryIds(this.helper));
      } else {
        QLog.d("HYNearbyBusiness", 2, "faild caused by translate city name to city id. city" + localHYLocationInfo.city);
        this.helper.onLoadCompleted(false, null);
      }
    }
  }
}
