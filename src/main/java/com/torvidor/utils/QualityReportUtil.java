/*
 * Builds a string-keyed map from a ReportItem plus the account and current city of the app
 * interface, and sends it as one event named by YELLOWPAGE_EVENT through the statistics collector
 * bound to the application context. The KEY_ constants name the map entries, and the terminal type
 * and version entries are fixed strings.
 */
package com.torvidor.utils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.mobileqq.statistics.StatisticCollector;
import com.tencent.qphone.base.util.BaseApplication;

import java.util.HashMap;

public class QualityReportUtil
{
  public static final String KEY_BUSINESS_NAME = "businessName";
  public static final String KEY_CATEGORY = "category";
  public static final String KEY_CITY_NAME = "cityName";
  public static final String KEY_CUR_PAGE = "curPageName";
  public static final String KEY_OPERATION = "operation";
  public static final String KEY_OPER_POSITION = "operPosition";
  public static final String KEY_SERVICE_NAME = "serviceName";
  public static final String KEY_TERM_TYPE = "termType";
  public static final String KEY_TERM_VERSION = "termVersion";
  public static final String KEY_UIN = "uin";
  public static final String QUALITY_EVENT_TYPE = "dlFileTransfer.Quality";
  public static final String YELLOWPAGE_EVENT = "actQQYellowpageEvt";

  public static void reportQuality(TorviDorAppInterface paramTorviDorAppInterface, ReportItem paramReportItem)
  {
    // Every entry except serviceName is put even when its value is null, since HashMap accepts
    // null values.
    HashMap localHashMap = new HashMap();
    localHashMap.put(KEY_CUR_PAGE, paramReportItem.page);
    localHashMap.put(KEY_CATEGORY, paramReportItem.category);
    localHashMap.put(KEY_BUSINESS_NAME, paramReportItem.businessName);
    localHashMap.put(KEY_OPER_POSITION, paramReportItem.module);
    localHashMap.put(KEY_OPERATION, paramReportItem.action);
    localHashMap.put(KEY_TERM_TYPE, "1");
    localHashMap.put(KEY_TERM_VERSION, "6.5.3");
    localHashMap.put(KEY_UIN, paramTorviDorAppInterface.getAccount());
    // A null city manager helper throws a NullPointerException here, so nothing is reported.
    localHashMap.put(KEY_CITY_NAME, paramTorviDorAppInterface.getCityManagerHelper().getCurrentCityName());
    // When serviceName is null, its key is left out of the map rather than mapped to null.
    if (paramReportItem.serviceName != null)
      localHashMap.put(KEY_SERVICE_NAME, paramReportItem.serviceName);
    StatisticCollector.getInstance(BaseApplication.getContext()).reportEvent(paramTorviDorAppInterface.getAccount(), YELLOWPAGE_EVENT, true, 0L, 0L, localHashMap, null);
  }
}
