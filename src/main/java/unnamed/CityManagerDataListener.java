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
  public void onDataLoaded(boolean paramBoolean1, Object paramObject1, Object paramObject2)
  {
    // The target city is applied only on success, but completion is always reported with the
    // target id.
    if (paramBoolean1)
      HYCityManagerHelper.accessSaveCurrentCity(this.helper, HYCityManagerHelper.accessTargetCityId(this.helper));
    this.helper.onLoadCompleted(paramBoolean1, Integer.valueOf(HYCityManagerHelper.accessTargetCityId(this.helper)));
  }
}
