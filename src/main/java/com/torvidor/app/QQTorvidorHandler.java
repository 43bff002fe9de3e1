/*
 * Serves business pages and calls. Bundles in pendingItems are handled once onTorvidorConfig marks
 * the handler ready, and each handled bundle becomes a business info request with the shared
 * observer registered on appInterface. callBusiness picks a C2B voice call when HYRecordProxy
 * holds a uin for the business and a system call otherwise. Either way it stores a recent call
 * record and sends a quality report. IVR content refreshes the business uin map in HYRecordProxy,
 * and public account changes are passed on to the registered TorvidorObserver instances.
 */
package com.torvidor.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.torvidor.R;
import com.torvidor.data.HYHomePageRecordSe;
import com.torvidor.data.HYRecentCallRecord;
import com.torvidor.ipc.HYRemoteHandler;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.activity.QQMapActivity;
import com.tencent.mobileqq.app.BusinessObserver;
import com.tencent.mobileqq.widget.QQToastNotifier;
import com.tencent.qphone.base.remote.FromServiceMsg;
import com.tencent.qphone.base.remote.ToServiceMsg;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HYIvrBusinessCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CityPagesInfoObserver;
import unnamed.PendingBundleTask;

public class QQTorvidorHandler extends HYRemoteHandler
{
    private static final String TAG = "QQTorvidorHandler";
	/**
	 * Bundles held back until the handler is ready; onTorvidorConfig handles them all and then
	 * clears the list.
	 */
	private List<Bundle> pendingItems;
    /**
     * Set only by onTorvidorConfig and never reset, so once true it stays true for the life of
     * this handler.
     */
    private boolean ready;
    /**
     * Holds at most one id, because handleBusinessRequest clears it before adding the latest
     * business id.
     */
    private List<String> businessIds;
	private HYIvrBusinessCache ivrCache;
    /**
     * Created on the first toast and reused afterwards, so it keeps the context of that first
     * call.
     */
    private QQToastNotifier toastNotifier;
    /**
     * One observer serves the whole handler: it is added on each business request and removed in
     * destroy.
     */
    private TorvidorObserver observer;
    
    public QQTorvidorHandler(TorviDorAppInterface appInterface)
    {
        super(appInterface);
		this.pendingItems = new ArrayList<Bundle>();
		this.businessIds = new ArrayList<String>();
        this.ivrCache = new HYIvrBusinessCache();
        observer = new CityPagesInfoObserver(this);
    }
    
    @Override
    public void destroy() {

        super.destroy();
        // Unregisters the observer that handleBusinessRequest adds, but only when appInterface is
        // set.
        if (appInterface != null)
        	appInterface.removeObserver(observer);
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public void onConfigLoaded(int type,boolean bSuccessed, Object para)
	{
		// Locking the shared list keeps it from changing while its observers are walked; each
		// onUpdate runs while the lock is held.
		synchronized (appInterface.handlerObservers)
		{
			for (BusinessObserver observer : (List<BusinessObserver>) appInterface.handlerObservers)
			{
                // Only TorvidorObserver instances or subclasses receive the update; other observers
                // on the shared list are skipped.
                if (getObserverClass() != null && getObserverClass().isAssignableFrom(observer.getClass()))
                {
                    observer.onUpdate(type, bSuccessed, para);
                }
            }
        }
    }
    
    /**
     * Subclasses can override this to change which observers onConfigLoaded reaches; a null return
     * reaches none.
     */
    public Class getObserverClass()
    {
        return TorvidorObserver.class;
    }
    
    @Override
    public void onTorvidorConfig(String jsonString)
    {
        if (QLog.isColorLevel())
        {
            QLog.d(TAG, 2, ("OnSendTorvidorConfig : " + jsonString));
        }
        // The config is applied before ready is set, so the pending requests below run against the
        // new config.
        appInterface.getFileInfoConfigHelper().handleConfig(jsonString);
        ready = true;
        // Requests kept while not ready are handed on now, on this work thread.
        for (Bundle item : pendingItems)
        {
            handleBusinessRequest(item);
        }
        pendingItems.clear();
    }
    
    @Override
    public void onNoConfig()
    {
        if (QLog.isColorLevel())
        {
            QLog.d(TAG, 2, ("onNetDisconnected"));
        }
    }

    @Override
    protected void onPhoneListRequest(Bundle paramBundle)
    {
        // The bundle is not handled here but posted to the work thread as a PendingBundleTask.
        workHandler.post(new PendingBundleTask(this, paramBundle));
    }

    @Override
    protected void onIvrBusinessContent(String data)
    {
        if (QLog.isColorLevel())
        {
            QLog.d(TAG, 2, ("onGetIvrBusinessContent : " + data));
        }
        
        // A null payload falls back to the cached content; if that is null too, the business uins
        // are left unchanged.
        if (data == null)
            data = ivrCache.loadContent();
        
        if (data != null)
        {
            // Storing the content first means a later null payload falls back to this data.
            ivrCache.updateContent(data);
            HashMap<String, String> businessIdsByUin = ivrCache.getBusinessMap();
            HashMap<String, String> businessUins = new HashMap<>(businessIdsByUin.size());
            // invert the map so it is keyed by its former values
            for (String key : businessIdsByUin.keySet())
            {
                // For example {"k"->"v"} becomes {"v"->"k"}; if two keys share a value, only one
                // survives, and iteration order decides which. HYRecordProxy.getBusinessUin then
                // looks this map up by business id.
                businessUins.put(businessIdsByUin.get(key), key);
            }
            appInterface.getHYRecordProxy().setBusinessUins(businessUins);
        }
    }

    @Override
    protected void onPublicAccountChanged(Bundle bundle)
    {
        // Every TorvidorObserver gets update type 7 with the bundle as payload.
        onConfigLoaded(7,true, bundle);
    }
    
    private void handleBusinessRequest(Bundle paramBundle)
    {
        String businessName = paramBundle.getString("businessName");
        String businessId = paramBundle.getString("businessId");
        // Only a non-empty businessId starts a request; a bundle with neither id is dropped.
        if (!TextUtils.isEmpty(businessId))
        {
            businessIds.clear();
            businessIds.add(businessId);
            // Registering before sending means the observer is already in place when the response
            // arrives.
            appInterface.addObserver(observer);
            appInterface.getProtoHelper().requestBusinessInfo(businessId);
        } else if (!TextUtils.isEmpty(businessName))
        {
            // a request by name alone is not handled
        }
    }

    @Override
    protected void onReceiveToService(ToServiceMsg toServiceMsg, FromServiceMsg fromServiceMsg, long dwTraceId)
    {
        appInterface.getProtoHelper().onReceive(toServiceMsg, fromServiceMsg, dwTraceId);
    }
    
    private void callOrShowToast(Context context, int callFrom, String baseInfo, String bName, String tel, String logoUrl)
    {
        if (tel != null && tel.length() > 0)
        {
            // baseInfo goes in both the first and fourth argument; when called from callBusiness
            // it holds the business id.
            super.callContact(baseInfo, bName, logoUrl, baseInfo, tel);
        } else
        {
            if (toastNotifier == null)
            {
                toastNotifier = new QQToastNotifier(context);
            }
            toastNotifier.showToast(R.string.yp_toast_no_phone, callFrom, 0, 1);
        }
    }
    
    @Override
    public void enterChat(String bName, String baseInfo)
    {
        super.enterChat(bName, baseInfo);
    }
    
    public void callBusiness(Context context, int callFrom, String bId, String tel)
    {
        // For an unknown business the failure is logged and nothing else happens, so no record or
        // report is written.
        HYBusinessInfo businessInfo = appInterface.getHYRecordProxy().getBusinessInfo(bId);
        if (businessInfo == null)
        {
            QLog.d("HYTag_SystemCall_HYTag_C2BCall", 2, "get business Info failed. bid = " + bId);
            return;
        }
        ReportItem reportItem = new ReportItem();
        reportItem.action = "callTotal";
        HYHomePageRecordSe cityHomeInfo = appInterface.getCityConfigFileHelper().getHomePageRecord();
        // With no home page record the category is an empty string.
        reportItem.category = (cityHomeInfo == null) ? "" : cityHomeInfo.findCategoryName(businessInfo.sub_cat_id);
        reportItem.businessName = businessInfo.name;
        reportItem.extra = "";
        reportItem.city = appInterface.getCityManagerHelper().getCurrentCityName();
        
        HYRecentCallRecord record = new HYRecentCallRecord();
        record.bId = bId;
        record.tel = tel;
        String c2bTel = appInterface.getHYRecordProxy().getBusinessUin(bId);
        // Example: tel null and uin "123" gives a voice call to "123"; tel "555" with uin "123"
        // gives a system call to "555"; a null uin always means a system call.
        if (c2bTel != null && (tel == null || tel.equals(c2bTel))) // c2b call
        {
            super.startVoiceCall(businessInfo.name, c2bTel, businessInfo.logoUrl);
            reportItem.subAction = "c2bCall";
            record.tel = c2bTel;
            record.callType = 1;
        } else // system call
        {
            if (tel == null)
            {
                // With no number given, the first listed phone of the business is used; a business
                // without phones gets the no-number toast.
                tel = businessInfo.phone == null ? null : businessInfo.phone[0].number;
                record.tel = tel;
            }
            // bId is passed as baseInfo; when tel is still null or empty the user sees the toast,
            // yet the record and report below are still written.
            callOrShowToast(context, callFrom, bId, businessInfo.name, tel, businessInfo.logoUrl);
            reportItem.subAction = "systemCall";
            record.callType = 0;
        }
        // Both branches reach here, so each attempt is stored and reported, including one that
        // ended in a toast.
        appInterface.getHYRecordProxy().insertCallRecord(record);
        QualityReportUtil.reportQuality(appInterface, reportItem);
    }
    
    public void openMap(Context context, double lat, double lon, String bName, String baseInfo)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            // Coordinates go in as strings; a JSONException is only printed, and the map still
            // opens with whatever fields were put so far.
            jsonObject.put("lat", "" + lat);
            jsonObject.put("lng", "" + lon);
            jsonObject.put("title", bName);
            jsonObject.put("desc", baseInfo);
            jsonObject.put("from", "torvidor");
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        
        String jsonStr = jsonObject.toString();
        Intent intent = new Intent(context, QQMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("options", jsonStr);
        bundle.putString("leftViewText", "\u8fd4\u56de");
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * These static accessors hand private state and handleBusinessRequest to code outside the
     * class; the lists returned are the live ones, not copies.
     */
    public static Handler getWorkHandler(QQTorvidorHandler qqTorvidorHandler) {
        return qqTorvidorHandler.workHandler;
    }

    public static List getPendingItems(QQTorvidorHandler qqTorvidorHandler) {
        return qqTorvidorHandler.pendingItems;
    }

    public static void requestBusiness(QQTorvidorHandler qqTorvidorHandler, Bundle bundle) {
        qqTorvidorHandler.handleBusinessRequest(bundle);
    }

    public static boolean isReady(QQTorvidorHandler qqTorvidorHandler) {
        return qqTorvidorHandler.ready;
    }

    public static List getBusinessIds(QQTorvidorHandler qqTorvidorHandler) {
        return qqTorvidorHandler.businessIds;
    }
}
