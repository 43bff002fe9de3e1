/*
 * Fetches businesses near the user for a sub-category in two stages. setNearbyInfo stores the
 * query and arms a flag; onRequest then asks the app's location helper for data through
 * NearbyDataListener, which can read the stored query back through the static accessors, and
 * requestNeighborBusiness sends the protobuf request through the app's handler. Results come back
 * either decoded through onUpdate or raw through onServiceResponse. Both paths turn each
 * CityPagesInfo into an HYBusinessInfo and finish through onLoadCompleted, which disarms the flag.
 */
package com.torvidor.utils;

import android.text.TextUtils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.ArrayList;
import java.util.List;

import tencent.im.cs.huangye.citypages.citypages;

import unnamed.NearbyDataListener;

public class HYNearbyHelper extends SingleAsyncDataHelper
  implements BusinessObserver
{
  private TorviDorAppInterface appInterface;
  private DataListener locationDataListener = new NearbyDataListener(this);
  private int subCategoryId;
  private String keyword;
  private ArrayList subCategoryIds;
  private boolean hasNearbyInfo;

  public HYNearbyHelper(TorviDorAppInterface paramTorviDorAppInterface)
  {
    this.appInterface = paramTorviDorAppInterface;
  }

  @Override
  public void onUpdate(int action, boolean success, Object data)
  {
    // Only action 6 is handled: it finishes with the converted list when success is true and the
    // list is non-null, and fails otherwise. Other actions return without completing the load.
    switch (action)
    {
     case 6:
    	 if (success) {
    	         List list = (List)data;
    	        if (list != null)
    	        {
    	          ArrayList bizs = new ArrayList();
    	          for (citypages.CityPagesInfo info : (List<citypages.CityPagesInfo>) list) {
    	        	  bizs.add(new HYBusinessInfo(info));
                    }
    	        	
                QLog.d("HYNearbyBusiness", 2,"get nearby business infos successed. count = " + bizs.size());
                onLoadCompleted(true, bizs);
                return;
              }
            }
              QLog.d("HYNearbyBusiness", 2, "get nearby business infos failed.");
              onLoadCompleted(false, null);
    	break;
    default:
    	break;
    }
   
  }

  /**
   * setNearbyInfo must be called first. Otherwise the fetch fails at once without asking for a
   * location.
   */
  protected void onRequest()
  {
    if (!this.hasNearbyInfo)
    {
      QLog.d("HYNearbyBusiness", 2, "must call setNearbyInfo(\u2026) before getting nearby business infos.");
      onLoadCompleted(false, null);
      return;
    }
    QLog.d("HYNearbyBusiness", 2, "get nearby business infos begin.");
    // Nothing is sent to the server here; this step only asks for a location.
    this.appInterface.getLocationHelper().requestData(this.locationDataListener);
  }

  public void setNearbyInfo(int subCategoryId, String keyWord, ArrayList subCategoryIds)
  {
    this.subCategoryId = subCategoryId;
    this.keyword = keyWord;
    this.subCategoryIds = subCategoryIds;
    // The flag is set last. Because onLoadCompleted clears it, each call here is good for only one
    // fetch.
    this.hasNearbyInfo = true;
  }

  public void requestData(DataListener dataListener)
  {
    // Delegates to the superclass overload with a fixed 30000 as the second argument.
    requestData(dataListener, 30000L);
  }

  public void onServiceResponse(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg, long userData)
  {
    // Success needs three checks in turn: result code 1000, a header result of 0 in the decoded
    // reply, and a non-null info list. Any other outcome, including a decode error caught below,
    // reaches the failure path.
    int result = fromServiceMsg.getResultCode();
    if ( result != 1000)
    {
        QLog.d("HYNearbyBusiness", 1, "get neighbor list failed.");
        onLoadCompleted(false, null);
    }else{
    byte[] responseBytes = fromServiceMsg.getWupBuffer();
    citypages.RespGetNeighborBusiness resp = new citypages.RespGetNeighborBusiness();
    try
    {
      resp.mergeFrom(responseBytes);
      if (resp.header.result.get() == 0)
      {
        List infos = resp.infos.get();
        if (infos != null)
        {
          ArrayList businessInfos = new ArrayList();
          for (citypages.CityPagesInfo info : (List<citypages.CityPagesInfo>) infos) {
        	  businessInfos.add(new HYBusinessInfo(info));
            }
          QLog.d("HYNearbyBusiness", 2, "get nearby business infos successed. count = " + businessInfos.size());
          onLoadCompleted(true, businessInfos);
          return;
        }
      }
    }
    catch (InvalidProtocolBufferMicroException localInvalidProtocolBufferMicroException)
    {
    }
    // Completion runs before the log, so the flag is already cleared when the failure is logged.
    onLoadCompleted(false, null);
    QLog.d("HYNearbyBusiness", 1, "get neighbor list failed.");}
  }

  @Override
  public void onLoadCompleted(boolean success, Object result)
  {
    super.onLoadCompleted(success, result);
    // Cleared after every result, success or failure, so the next fetch needs setNearbyInfo
    // again.
    this.hasNearbyInfo = false;
  }

  public void requestNeighborBusiness(int cityId, int subCategoryId, double latitude, double longitude, String keyword, List subCategoryIds)
  {
    citypages.ReqGetNeighborBusiness req = new citypages.ReqGetNeighborBusiness();
    req.city_id.set(cityId);
    // A non-empty id list replaces the single id: with [3, 7], both go into sub_cat_ids and
    // sub_cat_id stays unset; with null or an empty list, only sub_cat_id is set.
    if ((subCategoryIds != null) && (subCategoryIds.size() != 0))
    {
      for (Integer id : (List<Integer>) subCategoryIds)
      {
        req.sub_cat_ids.add(id);
      }
    }
    else
    {
      req.sub_cat_id.set(subCategoryId);
    }
    citypages.GeoInfo geoInfo = new citypages.GeoInfo();
    geoInfo.setHasFlag(true);
    // The casts drop any fractional part, so 31.9 is sent as 31.
    geoInfo.lat.set((int)latitude);
    geoInfo.lon.set((int)longitude);
    req.geo.set(geoInfo);
    // TextUtils.isEmpty leaves keyword unset for both null and an empty string.
    if (!TextUtils.isEmpty(keyword)) {
      req.keyword.set(keyword);
    }
    // Offset is fixed at 0 and count at 30 for every call.
    req.offset.set(0);
    req.count.set(30);
    this.appInterface.getQQTorvidorHandler().sendCmdToService(0L, "CityPagesSvc.ReqGetNeighborBusiness", req.toByteArray());
  }

  // Accessors used by the location listener outside this package
  public static int getSubCategoryId(HYNearbyHelper paramHYNearbyHelper)
  {
    return paramHYNearbyHelper.subCategoryId;
  }

  public static TorviDorAppInterface getAppInterface(HYNearbyHelper paramHYNearbyHelper)
  {
    return paramHYNearbyHelper.appInterface;
  }

  public static String getKeyword(HYNearbyHelper paramHYNearbyHelper)
  {
    return paramHYNearbyHelper.keyword;
  }

  public static ArrayList getSubCategoryIds(HYNearbyHelper paramHYNearbyHelper)
  {
    return paramHYNearbyHelper.subCategoryIds;
  }
}
