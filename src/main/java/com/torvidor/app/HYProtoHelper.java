/*
 * Sends city-pages requests for category listings, keyword searches and single-business details,
 * and routes each service reply back to the caller's listener. Each public request method takes a
 * fresh session id and stores a notifier under it in callbacks. It then either posts a fetch task
 * to a private background handler or sends the search command directly. onReceive decodes the
 * reply for the command that produced it, caches category and business-detail payloads through the
 * record proxy, and gives the matching listener business infos or a failure. handleFailure does
 * the same for transport and parse errors, and each listener is removed before it is called, so it
 * fires at most once.
 */
package com.torvidor.app;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torvidor.cachedata.HYCacheInfoRecord;
import com.torvidor.cachedata.HYCacheRecord;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.utils.ChnToSpell;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tencent.im.cs.huangye.citypages.citypages;

import unnamed.AltListListener;
import unnamed.AltListNotifier;
import unnamed.BusinessInfoListener;
import unnamed.BusinessInfoNotifier;
import unnamed.CategoryListListener;
import unnamed.CategoryListNotifier;
import unnamed.FetchCityPagesByBusinessIdTask;
import unnamed.FetchCityPagesByCatTask;

public class HYProtoHelper {

    private TorviDorAppInterface appInterface;
    public List hotBusinessList = new ArrayList();
    private long requestSeq;
    /**
     * Maps a session id (Long) to the notifier stored by a request method; onReceive and
     * handleFailure look it up by the id carried in the outgoing message's extras and remove it
     * when they call it.
     */
    private Map callbacks;
    /**
     * Runs the posted fetch tasks on the thread started in the constructor, off the caller's
     * thread.
     */
    private Handler notifyHandler;

    /**
     * Static accessors let other classes holding a helper instance reach its private app
     * interface, the info conversion and the callback map.
     */
    public static TorviDorAppInterface getAppInterface(HYProtoHelper helper) {
        return helper.appInterface;
    }

    public static List buildBusinessInfos(HYProtoHelper helper, List list) {
        return helper.toBusinessInfos(list);
    }

    public static Map getCallbacks(HYProtoHelper helper) {
        return helper.callbacks;
    }

    public HYProtoHelper(TorviDorAppInterface appinterface) {
        callbacks = new HashMap();
        appInterface = appinterface;
        // Priority 10 is Android's background thread priority; the thread is started before
        // getLooper is called because the looper only exists once the thread runs.
        HandlerThread handlerthread = new HandlerThread("torvidor_proto_notify", 10);
        handlerthread.start();
        notifyHandler = new Handler(handlerthread.getLooper());
    }

    /**
     * Removes, in place, every entry whose tel list is empty or whose first tel is an empty
     * string; null or empty input returns at once. For example, of three entries with no tels,
     * with a first tel of "" and with a real number, only the last is kept. Matches are gathered
     * first and removed afterwards because removing inside the for-each loop would throw
     * ConcurrentModificationException.
     */
    public static void removeInfosWithoutTel(List list) {

        if (list == null || list.size() == 0) {
            return;
        }
        List withoutTel = null;
        for (citypages.CityPagesInfo citypagesinfo : (List<citypages.CityPagesInfo>) list) {
            // Only the first tel is checked, so a later non-empty number does not keep an entry
            // whose first tel is empty.
            if (citypagesinfo.tels.size() != 0 && !TextUtils.isEmpty(((citypages.TelInfo) (citypagesinfo.tels.get(0))).tel.get())) {
                continue;
            }
            if (withoutTel == null) {
                withoutTel = new ArrayList();
            }
            withoutTel.add(citypagesinfo);
        }

        if (withoutTel != null) {
            citypages.CityPagesInfo cityPagesInfo;
            for (Iterator iterator = withoutTel.iterator(); iterator.hasNext(); list.remove(cityPagesInfo)) {
                cityPagesInfo = (citypages.CityPagesInfo) iterator.next();
            }
        }
    }

    /**
     * The notifier is stored before the task is posted, so the reply can always find it under this
     * session id.
     */
    public void requestCategories(HYHomePageRecordSe$SubType asubtype[]) {
        long sessionId = nextSessionId();
        callbacks.put(Long.valueOf(sessionId), new CategoryListNotifier(this, null));
        postCategoryRequest(sessionId, asubtype);
    }

    /**
     * Unlike the other two requests, the search command is sent on the calling thread rather than
     * posted to notifyHandler.
     */
    public void searchBusinesses(List list, String keyword) {
        long sessionId = nextSessionId();
        callbacks.put(Long.valueOf(sessionId), new AltListNotifier(this, null));
        sendSearchRequest(sessionId, list, keyword);
    }

    public void requestBusinessInfo(String businessId) {
        long sessionId = nextSessionId();
        callbacks.put(Long.valueOf(sessionId), new BusinessInfoNotifier(this, null));
        postBusinessInfoRequest(sessionId, businessId);
    }

    // Seconds since the epoch in the high bits, a running counter in the low 16 bits.
    private synchronized long nextSessionId() {
        // With requestSeq at 5 and the clock at 3 seconds, 3 << 16 is 196608 and OR-ing in 5 gives
        // 196613; shift binds tighter than |, so no extra parentheses are needed.
        return requestSeq++ | (System.currentTimeMillis() / 1000L) << 16;
    }

    public void postCategoryRequest(long sessionId, HYHomePageRecordSe$SubType asubtype[]) {
        notifyHandler.post(new FetchCityPagesByCatTask(this, asubtype, sessionId));
    }

    /**
     * Drops entries without a usable first tel, which changes the caller's list, then wraps each
     * remaining entry in an HYBusinessInfo with two spellings of its name.
     */
    private List toBusinessInfos(List list) {
        removeInfosWithoutTel(list);
        List infos = new ArrayList();
        for (citypages.CityPagesInfo citypagesinfo : (List<citypages.CityPagesInfo>) list) {
            HYBusinessInfo hybusinessinfo = new HYBusinessInfo(citypagesinfo);
            hybusinessinfo.pinyinAll = ChnToSpell.toSpell(hybusinessinfo.name, 1);
            // Appending "#" keeps substring(0, 1) valid when the spelling is empty, giving "#"; a
            // spelling of "ab" becomes "AB#" and yields "A".
            hybusinessinfo.pinyinFirst = (ChnToSpell.toSpell(hybusinessinfo.name, 2) + "#").toUpperCase().substring(0, 1);
            infos.add(hybusinessinfo);
        }

        return infos;
    }

    /**
     * Builds a search for the current city, limited to the given sub-category ids; onReceive finds
     * the listener by this session id, so it must be the one stored in callbacks.
     */
    public void sendSearchRequest(long sessionId, List list, String keyword) {
        citypages.ReqSearchBusiness reqsearchbusiness = new citypages.ReqSearchBusiness();
        reqsearchbusiness.city_id.set(appInterface.getCityManagerHelper().getCurrentCityId());
        Integer integer;
        for (Iterator iterator = list.iterator(); iterator.hasNext(); reqsearchbusiness.sub_cat_ids.add(integer)) {
            integer = (Integer) iterator.next();
        }

        reqsearchbusiness.keyword.set(keyword);
        // Always asks for the first page of at most 30 results.
        reqsearchbusiness.offset.set(0);
        reqsearchbusiness.count.set(30);
        appInterface.getQQTorvidorHandler().sendCmdToService(sessionId, "CityPagesSvc.ReqSearchBusiness", reqsearchbusiness.toByteArray());
    }

    public void postBusinessInfoRequest(long sessionId, String businessId) {
        notifyHandler.post(new FetchCityPagesByBusinessIdTask(this, businessId, sessionId));
    }

    /**
     * City-list and neighbor-business replies are forwarded to their helpers first. The method
     * then handles only the three city-pages commands by name, and other commands pass through
     * without effect. Any result code other than 1000 is treated as a transport failure before
     * parsing.
     */
    public void onReceive(ToServiceMsg toservicemsg, FromServiceMsg fromservicemsg, long l) {
        if (QLog.isColorLevel()) {
            QLog.d("HYProtoHelper", 2,"onReceive " + toservicemsg.getServiceCmd());
        }

        if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetCityList") == 0) {
            appInterface.getCityListHelper().onReceiveResponse(toservicemsg, fromservicemsg, l);
        } else if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetNeighborBusiness") == 0) {
            appInterface.getNearbyHelper().onServiceResponse(toservicemsg, fromservicemsg, l);
        }
        // The session id travels in the request's extras and is the key under which the request
        // method stored its notifier.
        long sessionId = toservicemsg.extraData.getLong("sessionId");
        if (fromservicemsg.getResultCode() != 1000) {
            handleFailure(toservicemsg, fromservicemsg, l);
            return;
        }
        byte abyte0[];
        if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetCityPagesByCat") == 0) {
            try {
                abyte0 = fromservicemsg.getWupBuffer();
                citypages.RespGetCityPagesByCat respgetcitypagesbycat = new citypages.RespGetCityPagesByCat();
                respgetcitypagesbycat.mergeFrom(abyte0);
                // A header.result of 0 marks success; any other value is logged with its desc and
                // reported to the listener as a failure.
                if (respgetcitypagesbycat.header.result.get() == 0) {
                    citypages.ReqGetCityPagesByCat reqgetcitypagesbycat = new citypages.ReqGetCityPagesByCat();
                    // Re-reads the original request, skipping the first 4 bytes of its buffer, to
                    // recover the city id and the sub-category ids used as the cache key.
                    reqgetcitypagesbycat.mergeFrom(toservicemsg.getWupBuffer(), 4, toservicemsg.getWupBuffer().length - 4);
                    HYCacheRecord hycacherecord = new HYCacheRecord();
                    hycacherecord.cache_type = 1;
                    hycacherecord.cache_city_id = reqgetcitypagesbycat.city_id.get();
                    String s = "";
                    // Puts "|" before each id, so ids 12 and 7 give "|12|7" and an empty list
                    // gives "".
                    for (int j = 0; j < reqgetcitypagesbycat.sub_cat_reqs.size(); j++) {
                        s = s + "|" + ((citypages.SubCatReq) reqgetcitypagesbycat.sub_cat_reqs.get(j)).id.get();
                    }

                    hycacherecord.cache_sub_cat_id = s;
                    // The reply bytes are cloned so the cached record holds its own copy of the
                    // array.
                    hycacherecord.data = abyte0.clone();
                    hycacherecord.setCacheTime();
                    // The reply is cached even when no listener is still waiting for it.
                    appInterface.getHYRecordProxy().saveCacheRecord(hycacherecord);
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        CategoryListListener categorylistlistener = (CategoryListListener) callbacks.get(sessionId);
                        // Removing before calling means the listener fires once even if the same
                        // reply is handled again.
                        callbacks.remove(Long.valueOf(sessionId));
                        categorylistlistener.onListResult(toBusinessInfos(respgetcitypagesbycat.busi_infos.get()), true);
                        return;
                    }
                } else {
                    QLog.d("HYProtoHelper", 2, "CityPagesSvc.ReqGetCityPagesByCat result:" + respgetcitypagesbycat.header.result.get() + " desc:" + respgetcitypagesbycat.header.desc.get());
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        CategoryListListener categorylistlistener = (CategoryListListener) callbacks.get(sessionId);
                        callbacks.remove(Long.valueOf(sessionId));
                        categorylistlistener.onListResult(null, false);
                        return;
                    }
                }
            } catch (InvalidProtocolBufferMicroException invalidprotocolbuffermicroexception) {
                invalidprotocolbuffermicroexception.printStackTrace();
                QLog.d("HYProtoHelper", 2, toservicemsg.getServiceCmd() + " InvalidProtocolBufferMicroException:" + invalidprotocolbuffermicroexception);
                // Unreadable reply or request bytes are reported through handleFailure as a failed
                // result.
                handleFailure(toservicemsg, fromservicemsg, l);
                return;
            }
        } else if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqSearchBusiness") == 0) {
            try {
                abyte0 = fromservicemsg.getWupBuffer();
                citypages.RespSearchBusiness respsearchbusiness = new citypages.RespSearchBusiness();
                respsearchbusiness.mergeFrom(abyte0);
                if (respsearchbusiness.header.result.get() == 0) {
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        AltListListener altlistlistener = (AltListListener) callbacks.get(sessionId);
                        callbacks.remove(Long.valueOf(sessionId));
                        altlistlistener.onListResult(toBusinessInfos(respsearchbusiness.infos.get()), true);
                        return;
                    }
                } else {
                    QLog.d("HYProtoHelper", 2, "CityPagesSvc.ReqSearchBusiness result:" + respsearchbusiness.header.result.get() + " desc:" + respsearchbusiness.header.desc.get());
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        AltListListener altlistlistener = (AltListListener) callbacks.get(sessionId);
                        callbacks.remove(Long.valueOf(sessionId));
                        altlistlistener.onListResult(null, false);
                        return;
                    }
                }
            } catch (InvalidProtocolBufferMicroException invalidprotocolbuffermicroexception1) {
                invalidprotocolbuffermicroexception1.printStackTrace();
                QLog.d("HYProtoHelper", 2, toservicemsg.getServiceCmd() + " InvalidProtocolBufferMicroException:" + invalidprotocolbuffermicroexception1);
                handleFailure(toservicemsg, fromservicemsg, l);
                return;
            }
        } else if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetCityPagesByBusinessId") == 0) {
            try {
                abyte0 = fromservicemsg.getWupBuffer();
                citypages.RespGetCityPagesByBusinessId respgetcitypagesbybusinessid = new citypages.RespGetCityPagesByBusinessId();
                respgetcitypagesbybusinessid.mergeFrom(abyte0);
                // A success header is not enough here; the info field must also be present,
                // otherwise the request is reported as failed.
                if (respgetcitypagesbybusinessid.header.result.get() == 0 && respgetcitypagesbybusinessid.info.has()) {
                    HYCacheInfoRecord hycacheinforecord = new HYCacheInfoRecord();
                    // The cache entry is keyed by the id inside the returned info, not by the id
                    // that was requested.
                    hycacheinforecord.businessId = respgetcitypagesbybusinessid.info.id.get();
                    hycacheinforecord.data = abyte0.clone();
                    hycacheinforecord.setCacheTime();
                    appInterface.getHYRecordProxy().saveCacheInfoRecord(hycacheinforecord);
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        BusinessInfoListener businessinfolistener = (BusinessInfoListener) callbacks.get(sessionId);
                        callbacks.remove(Long.valueOf(sessionId));
                        businessinfolistener.onBusinessInfo(new HYBusinessInfo(respgetcitypagesbybusinessid.info.get()), true);
                        return;
                    }
                } else {
                    QLog.d("HYProtoHelper", 2, "CityPagesSvc.ReqGetCityPagesByBusinessId result:" + respgetcitypagesbybusinessid.header.result.get() + " desc:" + respgetcitypagesbybusinessid.header.desc.get());
                    if (callbacks.containsKey(Long.valueOf(sessionId))) {
                        BusinessInfoListener businessinfolistener = (BusinessInfoListener) callbacks.get(sessionId);
                        callbacks.remove(Long.valueOf(sessionId));
                        businessinfolistener.onBusinessInfo(null, false);
                        return;
                    }
                }
            } catch (InvalidProtocolBufferMicroException invalidprotocolbuffermicroexception2) {
                invalidprotocolbuffermicroexception2.printStackTrace();
                QLog.d("HYProtoHelper", 2, toservicemsg.getServiceCmd() + " InvalidProtocolBufferMicroException:" + invalidprotocolbuffermicroexception2);
                handleFailure(toservicemsg, fromservicemsg, l);
                return;
            }
        }
    }

    /**
     * Reports (null, false) to the listener stored for the failed command's session, removing it
     * first. Commands other than the three city-pages ones, and sessions whose listener is already
     * gone, are ignored.
     */
    private void handleFailure(ToServiceMsg toservicemsg, FromServiceMsg fromservicemsg, long l) {
        long sessionId = toservicemsg.extraData.getLong("sessionId");
        if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetCityPagesByCat") == 0) {
            if (callbacks.containsKey(Long.valueOf(sessionId))) {
                CategoryListListener categorylistlistener = (CategoryListListener) callbacks.get(sessionId);
                callbacks.remove(Long.valueOf(sessionId));
                categorylistlistener.onListResult(null, false);
            }
        } else if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqSearchBusiness") == 0) {
            if (callbacks.containsKey(Long.valueOf(sessionId))) {
                AltListListener altlistlistener = (AltListListener) callbacks.get(sessionId);
                callbacks.remove(Long.valueOf(sessionId));
                altlistlistener.onListResult(null, false);
            }
        } else if (toservicemsg.getServiceCmd().compareTo("CityPagesSvc.ReqGetCityPagesByBusinessId") == 0 && callbacks.containsKey(Long.valueOf(sessionId))) {
            BusinessInfoListener businessinfolistener = (BusinessInfoListener) callbacks.get(sessionId);
            callbacks.remove(Long.valueOf(sessionId));
            businessinfolistener.onBusinessInfo(null, false);
        }
    }

}
