/*
 * Keeps the city list in memory, filled lazily from the database or replaced from a server
 * response. onRequest sends the stored list signature with CityPagesSvc.ReqGetCityList, and
 * onReceiveResponse decodes the reply. An unchanged signature keeps the current list. A new one
 * rebuilds cities, hotCities and cityNames, stores the signature and timestamp in shared
 * preferences, and hands saveThread on, which reaches the list through the static accessors.
 * loadFromDatabase reads only while cities is null, so the getters serve the cached list after the
 * first successful read.
 */
package com.torvidor.utils;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.app.ThreadManager;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYSharedPref;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tencent.im.cs.huangye.citypages.citypages;

import unnamed.CityListSaveThread;

public class HYCityListHelper extends SingleAsyncDataHelper
{
  private TorviDorAppInterface appInterface;
  private List<HYCityInfo> cities;
  /**
   * Maps city id to name, rebuilt together with cities.
   */
  private Map<Integer, String> cityNames = new HashMap<Integer, String>();
  
  private List<HYCityInfo> hotCities;
  Thread saveThread = new CityListSaveThread(this);

  // Accessors for the database save thread.
  public static TorviDorAppInterface accessAppInterface(HYCityListHelper helper) {
    return helper.appInterface;
  }

  public static List<HYCityInfo> accessCities(HYCityListHelper helper) {
    return helper.cities;
  }

  public HYCityListHelper(TorviDorAppInterface appInterface) {
    this.appInterface = appInterface;
  }

  protected void onRequest()
  {
    QLog.d("HYCityListHelper", 1, "get city list begin.");
    citypages.ReqGetCityList req = new citypages.ReqGetCityList();
    req.sig.set(HYSharedPref.getInstance().getString("CityListSig", "0"));
    this.appInterface.getQQTorvidorHandler().sendCmdToService(0L, "CityPagesSvc.ReqGetCityList", req.toByteArray());
  }

  public boolean needsRefresh() {
    long lastTS = HYSharedPref.getInstance().getLong("CityListTimestamp", 0L);
    // 604800000 ms is seven days. A timestamp of 0, written when the database read fails, always
    // counts as out of date.
    if (System.currentTimeMillis() - lastTS > 604800000L) {
      logWarning("city list is out of date.");
      return true;
    }
    // Within seven days a refresh is still needed when the database holds no list.
    loadFromDatabase();
    if (this.cities == null) {
      return true;
    }
    return false;
  }

  public Object getData() {
    return getCityList();
  }

  @Override
  public void onLoadCompleted(boolean bSuccess, Object data)
  {
    QLog.d("HYCityListHelper", 2, "get city list Completed.");
    super.onLoadCompleted(bSuccess, data);
  }

  public List<HYCityInfo> getCityList() {
    loadFromDatabase();
    return this.cities;
  }

  public List<HYCityInfo> getHotCities() {
    loadFromDatabase();
    return this.hotCities;
  }

  public String getCityName(int cityId)
  {
    loadFromDatabase();
    if (this.cityNames.containsKey(Integer.valueOf(cityId))) {
      return this.cityNames.get(Integer.valueOf(cityId));
    }
    // Ids not in the list fall back to a fixed default name.
    return "北京";
  }

  public int getCityId(String cityName) {
    int cityId = 0;
    loadFromDatabase();
    if (this.cities != null) {
      for (int i = 0; i < this.cities.size(); i++) {
        if (isSameCity(cityName, this.cities.get(i).cityName)) {
          return this.cities.get(i).cityId;
        }
      }
    }
    // Returns 0 when no city matches.
    return cityId;
  }

  public static boolean isSameCity(String realCityName, String showCityName)
  {
    // Accepts the "市" suffix on either side: "X" matches "X市", and "X市" matches "X".
    return (realCityName.equals(showCityName)) || (realCityName.equals(showCityName + "市")) || (showCityName.equals(realCityName + "市"));
  }

  private void loadFromDatabase()
  {
    // Once cities is set, the database is not queried again.
    if (this.cities != null) {
      return;
    }
    long start = System.currentTimeMillis();
    this.cities = this.appInterface.getEntityManagerFactory().createEntityManager().query(HYCityInfo.class);
    if (this.cities != null) {
      this.cityNames.clear();
      this.hotCities = new ArrayList<HYCityInfo>();
      // Unlike the server path, every hot city read here is kept, with no limit of 12.
      for (HYCityInfo city : this.cities) {
        this.cityNames.put(Integer.valueOf(city.cityId), city.cityName);
        if (city.isHot) {
          this.hotCities.add(city);
        }
      }
      logInfo(String.format("get city list from database cost %d(ms)", new Object[] { Long.valueOf(System.currentTimeMillis() - start) }));
    } else {
      logWarning("getting city list from database faild.");
      // Resetting the timestamp and signature makes needsRefresh report out of date and makes the
      // next request send signature "0".
      HYSharedPref.getInstance().putLong("CityListTimestamp", 0L);
      HYSharedPref.getInstance().putString("CityListSig", "0");
    }
  }

  private void prepareCityListUpdate() {
  }

  public void startCityListLoad(SingleAsyncDataHelper.DataListener listener) {
    logInfo("get city list entry.");
    requestData(listener, 30000L);
  }

  public void onReceiveResponse(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg, long userData) {
    // Any result code other than 1000 fails the load without touching the cached list.
    if (fromServiceMsg.getResultCode() != 1000) {
      logWarning("get city list failed.");
      onLoadCompleted(false, null);
      return;
    }
    byte[] response = fromServiceMsg.getWupBuffer();
    String oldSig = HYSharedPref.getInstance().getString("CityListSig", "0");
    citypages.RespGetCityList rsp = new citypages.RespGetCityList();
    try {
      rsp.mergeFrom(response);
    } catch (InvalidProtocolBufferMicroException e) {
      logWarning("get city list failed, throw a exception when decoding data.");
      onLoadCompleted(false, null);
      return;
    }

    // A non-zero result or an unchanged signature keeps the existing list and reports success
    // only when there is one.
    if ((rsp.header.result.get() != 0) || (rsp.sig.get().equals(oldSig)))
    {
      logWarning("get city list sucessed, data is up to date.");
      // Reports failure when neither memory nor the database holds a list.
      onLoadCompleted(getCityList() != null, getCityList());
      return;
    }

    HYSharedPref.getInstance().putLong("CityListTimestamp", System.currentTimeMillis());
    // The stored signature is what onRequest sends on the next request.
    HYSharedPref.getInstance().putString("CityListSig", rsp.sig.get());

    prepareCityListUpdate();

    List<citypages.CityInfo> cityData = rsp.cities.get();
    this.cities = new ArrayList<HYCityInfo>(cityData.size());
    this.hotCities = new ArrayList<HYCityInfo>();
    this.cityNames.clear();
    long start = System.currentTimeMillis();
    for (citypages.CityInfo city : cityData) {
      HYCityInfo cityinfo = new HYCityInfo();
      cityinfo.cityId = city.id.get();
      cityinfo.cityName = city.name.get();
      // A city counts as hot only when the field is present and equals 1.
      cityinfo.isHot = ((city.hot.has()) && (city.hot.get() == 1));

      cityinfo.pinyinAll = ChnToSpell.toSpell(cityinfo.cityName, 1);
      // pinyinFirst is the upper-cased first letter of the mode 2 spelling; pinyinSample joins the
      // mode 2 spelling of each character.
      cityinfo.pinyinFirst = ChnToSpell.toSpell(cityinfo.cityName, 2).toUpperCase().substring(0, 1);
      cityinfo.pinyinSample = toFirstLetters(cityinfo.cityName);

      // The hot list keeps the first 12 hot cities in response order; later ones stay only in
      // cities.
      if ((cityinfo.isHot) && (this.hotCities.size() < 12)) {
        this.hotCities.add(cityinfo);
      }
      this.cities.add(cityinfo);
      this.cityNames.put(Integer.valueOf(cityinfo.cityId), cityinfo.cityName);
    }
    long timePoint = System.currentTimeMillis();
    logInfo(String.format("city list preprocessing cost=%d ", new Object[] { Long.valueOf(timePoint - start) }));

    // saveThread reads the new list through accessCities, so cities must be replaced before this
    // call.
    ThreadManager.a(this.saveThread, null, false);

    long end = System.currentTimeMillis();
    logInfo(String.format("inserting city list to database cost=%d ", new Object[] { Long.valueOf(end - timePoint) }));
    logWarning(String.format("get city list sucessed, sig=%s, cityCount=%d ", new Object[] { rsp.sig.get(), Integer.valueOf(this.cities.size()) }));
    onLoadCompleted(true, this.cities);
  }

  private String toFirstLetters(String cityName)
  {
    String sampleName = "";
    char[] chars = cityName.toCharArray();
    for (char c : chars) {
      // Each character is spelled on its own with mode 2, and the results are concatenated.
      sampleName = sampleName + ChnToSpell.toSpell("" + c, 2);
    }
    return sampleName;
  }

  void logInfo(String msg) {
    QLog.i("HYCityListHelper", 2, msg);
  }

  void logWarning(String msg) {
    // Both methods log at info level; logWarning passes level 1, where logInfo passes level 2.
    QLog.i("HYCityListHelper", 1, msg);
  }

 
}
