/*
 * Completes a city switch: after a successful load it stores the target city id as current, then
 * in both cases reports completion with that id.
 */
package unnamed;

import com.torvidor.utils.HYCityManagerHelper;

import cooperation.huangye.utils.MultiAsyncDataHelper;

public class CityManagerDataListener implements MultiAsyncDataHelper.DataListener
{
  final HYCityManagerHelper helper;
  public CityManagerDataListener(HYCityManagerHelper helper)
  {
    this.helper = helper;
  }
  @Override
  public void onDataLoaded(boolean success, Object key, Object data)
  {
    // Saving only on success leaves the previous current city in place when the load fails.
    if (success)
      HYCityManagerHelper.accessSaveCurrentCity(this.helper, HYCityManagerHelper.accessTargetCityId(this.helper));
    this.helper.onLoadCompleted(success, Integer.valueOf(HYCityManagerHelper.accessTargetCityId(this.helper)));
  }
}
