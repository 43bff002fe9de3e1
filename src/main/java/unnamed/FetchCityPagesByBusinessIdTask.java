/*
 * Gets the city page info for one shop id, first from the local cache and otherwise from the
 * server. A fresh cache record is parsed and handed to the BusinessInfoListener registered under
 * requestId in the helper's callbacks map. The listener is removed from the map before it is
 * called, so it fires at most once from this path. A stale, missing or unparsable record leads to
 * a server request sent under the same requestId.
 */
package unnamed;

import com.torvidor.app.HYProtoHelper;
import com.torvidor.cachedata.HYCacheInfoRecord;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import cooperation.huangye.HYBusinessInfo;

import tencent.im.cs.huangye.citypages.citypages;

public class FetchCityPagesByBusinessIdTask implements Runnable
{
    final HYProtoHelper protoHelper;
    final String shopId;
    final long requestId;
    public FetchCityPagesByBusinessIdTask(HYProtoHelper helper, String id, long reqId)
    {
        this.protoHelper = helper;
        this.shopId = id;
        this.requestId = reqId;
    }
    public void run ()
    {
        HYCacheInfoRecord record = HYProtoHelper.getAppInterface(protoHelper).getHYRecordProxy().queryCacheInfoRecord(shopId);
        if ((record != null) && (!record.isTimeOld()))
        {
            citypages.RespGetCityPagesByBusinessId localResp = new citypages.RespGetCityPagesByBusinessId();
            try {
                localResp.mergeFrom(record.data);
                // If no callback remains for requestId, a cache hit still returns without sending
                // a request.
                if (HYProtoHelper.getCallbacks(protoHelper).containsKey(requestId)) {
                    BusinessInfoListener businessListener = (BusinessInfoListener)HYProtoHelper.getCallbacks(protoHelper).get(requestId);
                    HYProtoHelper.getCallbacks(protoHelper).remove(requestId);
                    HYBusinessInfo businessInfo = new HYBusinessInfo((citypages.CityPagesInfo)localResp.info.get());
                    businessListener.onBusinessInfo(businessInfo, true);
                }
                return;
            }
            catch (InvalidProtocolBufferMicroException e)
            {
                // A parse failure falls through to the server request below.
                e.printStackTrace();
            }
           
        }
        // No usable cache: request the business info from the server
        citypages.ReqGetCityPagesByBusinessId req = new citypages.ReqGetCityPagesByBusinessId();
        req.city_id.set(HYProtoHelper.getAppInterface(protoHelper).getCityManagerHelper().getCurrentCityId());
        req.shop_id.set(shopId);
        HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().sendCmdToService(requestId, "CityPagesSvc.ReqGetCityPagesByBusinessId", req.toByteArray());
    }
}
