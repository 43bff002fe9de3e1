/*
 * Builds one cache key from the requested sub-categories and looks up a fresh cached reply for the
 * current city; if there is none, it sends a by-category request. Only sub ids with a positive
 * reqCount take part, in both the key and the request, so the two describe the same set. On a
 * cache hit the cached busi_infos are converted through buildBusinessInfos and passed to the
 * CategoryListListener registered under requestId, which is first removed from the callbacks map.
 */
package unnamed;

import com.torvidor.app.HYProtoHelper;
import com.torvidor.cachedata.HYCacheRecord;
import com.torvidor.data.HYHomePageRecordSe$SubId;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;

import java.util.List;

import tencent.im.cs.huangye.citypages.citypages;

/**
 * Serves a category page request from the cache while the record is fresh; otherwise sends it to
 * the server under requestId.
 */
public class FetchCityPagesByCatTask implements Runnable
{
    final HYProtoHelper protoHelper;
    final long requestId;
    final HYHomePageRecordSe$SubType[] subTypes;
    public FetchCityPagesByCatTask(HYProtoHelper helper, HYHomePageRecordSe$SubType[] types, long requestId)
    {
        this.protoHelper = helper;
        this.subTypes = types;
        this.requestId = requestId;
    }
    public void run ()
    {
        // The key is each counted sub id prefixed by a pipe, in iteration order; e.g. sub ids 7
        // (reqCount 2) and 9 (reqCount 0) give "|7", and no counted ids give an empty key.
        String keyword = "";
        for (HYHomePageRecordSe$SubType type : subTypes)
        {
            for (HYHomePageRecordSe$SubId subId : type.subIds)
            {
                if (subId.reqCount > 0)
                    keyword += "|" + subId.subId;
            }
        }
        // The city id is read once and reused for the request, so the cache lookup and the request
        // use the same city.
        int cityId = HYProtoHelper.getAppInterface(protoHelper).getCityManagerHelper().getCurrentCityId();
        HYCacheRecord record = HYProtoHelper.getAppInterface(protoHelper).getHYRecordProxy().queryCacheRecord(1, cityId, keyword);
        if ((record != null) && (!record.isTimeOld()))
        {
            citypages.RespGetCityPagesByCat localResp = new citypages.RespGetCityPagesByCat();
            try {
                localResp.mergeFrom(record.data);
                // Without a registered callback the hit is dropped and no request is sent.
                if (HYProtoHelper.getCallbacks(protoHelper).containsKey(requestId)) {
                    CategoryListListener catListener = (CategoryListListener)HYProtoHelper.getCallbacks(protoHelper).get(requestId);
                    HYProtoHelper.getCallbacks(protoHelper).remove(requestId);
                    List infos = HYProtoHelper.buildBusinessInfos(protoHelper, (List)localResp.busi_infos.get());
                    catListener.onListResult(infos, true);
                }
                return;
            }
            catch (InvalidProtocolBufferMicroException e)
            {
                // A parse failure falls through to the server request below.
                e.printStackTrace();
            }
           
        }
        // No usable cache: request the pages from the server
        citypages.ReqGetCityPagesByCat req = new citypages.ReqGetCityPagesByCat();
        req.city_id.set(cityId);
        for (HYHomePageRecordSe$SubType parentSub : subTypes)
        {
            for (HYHomePageRecordSe$SubId item : parentSub.subIds)
            {
                if (item.reqCount > 0)
                {
                    citypages.SubCatReq catReq = new citypages.SubCatReq();
                    catReq.id.set(item.subId);
                    // Each sub-category asks from offset 0 for reqCount items; e.g. reqCount 5
                    // adds a SubCatReq with offset 0 and count 5.
                    catReq.offset.set(0);
                    catReq.count.set(item.reqCount);
                    req.sub_cat_reqs.add(catReq);
                }
            }
        }
        HYProtoHelper.getAppInterface(protoHelper).getQQTorvidorHandler().sendCmdToService(requestId, "CityPagesSvc.ReqGetCityPagesByCat", req.toByteArray());
    }
}
