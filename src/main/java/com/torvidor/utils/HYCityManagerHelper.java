/*
 * Tracks the current city per account in shared preferences and switches it on request. changeCity
 * sets targetCityId and calls requestData. onRequest then asks the city config helper for the
 * target's record, passing changeListener. The static accessors let that listener read
 * targetCityId and call saveCurrentCity.
 */
package com.torvidor.utils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;
import cooperation.huangye.utils.MultiAsyncDataHelper;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import unnamed.CityManagerDataListener;

public class HYCityManagerHelper extends SingleAsyncDataHelper
{
  private TorviDorAppInterface appInterface;
  private int canceledCityId;
  private MultiAsyncDataHelper.DataListener changeListener = new CityManagerDataListener(this);
  private String currentCityName;
  private int currentCityId;
  private int targetCityId;

  // Accessors for the city change listener.
  public static int accessTargetCityId(HYCityManagerHelper helper)
  {
    return helper.targetCityId;
  }

  public static void accessSaveCurrentCity(HYCityManagerHelper helper, int cityId)
  {
    helper.saveCurrentCity(cityId);
  }

  public HYCityManagerHelper(TorviDorAppInterface appInterface)
  {
    this.appInterface = appInterface;
  }

  protected void onRequest() {
    QLog.d("HYCityManagerHelper", 1, "change city begin.");
    this.appInterface.getCityConfigFileHelper().requestRecord(this.targetCityId, this.changeListener);
  }

  public boolean needsRefresh()
  {
    // True only when the target differs from the current city: current 2 and target 2 gives false.
    return this.currentCityId != this.targetCityId;
  }

  public Object getData() {
    return getCurrentCityId();
  }

  @Override
  public void onLoadCompleted(boolean bSuccess, Object data)
  {
    super.onLoadCompleted(bSuccess, data);
  }

  public void changeCity(int cityId, SingleAsyncDataHelper.DataListener listener) {
    this.targetCityId = cityId;
    requestData(listener, 30000L);
  }

  public int getCurrentCityId() {
    // 0 means the value is unread, so the preference is read once; with no stored value the
    // default id 2 is used.
    if (this.currentCityId == 0) {
      this.currentCityId = HYSharedPref.getInstance().getInt("CurrentCityId." + this.appInterface.getAccount(), 2);
    }
    return this.currentCityId;
  }

  private void saveCurrentCity(int cityId) {
    this.currentCityId = cityId;
    // The name comes from the city list, which falls back to a default name for unknown ids; both
    // values are stored under the account's keys.
    this.currentCityName = this.appInterface.getCityListHelper().getCityName(this.currentCityId);
    HYSharedPref.getInstance().putInt("CurrentCityId." + this.appInterface.getAccount(), cityId);
    HYSharedPref.getInstance().putString("CurrentCityName." + this.appInterface.getAccount(), this.currentCityName);
  }

  public String getCurrentCityName() {
    if (this.currentCityName == null) {
      this.currentCityName = HYSharedPref.getInstance().getString("CurrentCityName." + this.appInterface.getAccount(), "北京");
    }
    return this.currentCityName;
  }

  public int getCanceledCityId() {
    // A stored 0 also means unset, so the preference is read again on every call until a non-zero
    // id is set.
    if (this.canceledCityId == 0) {
      this.canceledCityId = HYSharedPref.getInstance().getInt("CanceledCityId." + this.appInterface.getAccount(), 0);
    }
    return this.canceledCityId;
  }

  public void setCanceledCityId(int cityId) {
    this.canceledCityId = cityId;
    HYSharedPref.getInstance().putInt("CanceledCityId." + this.appInterface.getAccount(), cityId);
  }
}
