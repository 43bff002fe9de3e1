/*
 * Fetches and opens a business record that is not stored locally, on behalf of the pass-through
 * home page. Work is driven through a handler on the main looper with this object as callback:
 * message 2 with arg2 1 registers JumpActionObserver and asks the proto helper for the business,
 * and message 1 carries the outcome. On success the record is saved and
 * QQYPBusinessDetailInfoActivity is opened; on failure a toast is shown. In both cases the
 * observer is removed and the activity finishes. isFrequentClick is a static throttle shared by
 * every caller in the process.
 */
package com.torvidor.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.QQToast;

import cooperation.huangye.HYBusinessInfo;

import mqq.os.MqqHandler;

import unnamed.JumpActionObserver;

public class QQYPJumpAction implements Handler.Callback
{
	JumpActionObserver observer;

	QQYPHomePageActivity activity;

	TorviDorAppInterface appInterface;
	public MqqHandler handler;

	String businessId;
	String clickPos;

	public QQYPJumpAction(QQYPHomePageActivity activity, String businessId)
	{
		this.activity = activity;
		this.appInterface = activity.appInterface;
		this.businessId = businessId;
		this.handler = new MqqHandler(Looper.getMainLooper(), this);
	}

	static long MIN_CLICK_INTERVAL = 1000;  // 限制快速跳转的最小间隔
	static long lastClickTime;  // 上次点击时间
	
	
	/**
	 * Example: after an accepted call at 9,500 ms, a call at 10,000 ms differs by 500 < 1000,
	 * returns true and leaves lastClickTime at 9,500; a call at 10,600 returns false and records
	 * the new time. lastClickTime starts at 0, so the first call always passes.
	 */
	public static boolean isFrequentClick()
	{
		PreciseLogCat_raven.a()
				.a("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi14ai9uNgevD0L7NAKeqJE8sX6ebESmk3Q==");
		boolean flag = false;

		long curClickTime = System.currentTimeMillis();
		if ((curClickTime - lastClickTime) < MIN_CLICK_INTERVAL)
		{
	        flag = true;
		}
		else
		{			
			lastClickTime = System.currentTimeMillis();			
		}
		
		return flag;		
	}
	
	
	private void requestPagesData()
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi/kVc+3WYxR5TyWloBvipi9iWybB+0aQocxRscquykUN");
		// A null id sends no request and registers no observer.
		if (businessId != null)
		{
			observer = new JumpActionObserver(this, null);
			appInterface.addObserver(observer);
			appInterface.getProtoHelper().requestBusinessInfo(businessId);
		}
	}

	@Override
	public boolean handleMessage(Message paramMessage)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi/kVc+3WYxR5hp1ATAAIBZA5sSrE7e/KcS7CGq1gjpVH");
		switch (paramMessage.what)
		{
		case 1:
			handleDataResult(paramMessage);
			break;
		case 2:
			onRequestResult(paramMessage.arg2 == 1);
			break;
		}
		// Every message counts as handled; what values other than 1 and 2 are ignored.
		return true;
	}

	private void handleDataResult(Message paramMessage)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi8AfsDnDiReVUJfyPJft5XM5sSrE7e/KcS7CGq1gjpVH");
		// On success obj must be a HYBusinessInfo.
		boolean success = (paramMessage.arg2 == 1);
		if (success)
		{
			openBusinessInfo((HYBusinessInfo) paramMessage.obj, clickPos);
		}
		else
		{
			QQToast qQToast = new QQToast(activity);
			qQToast.setToastMsg("拉取网络数据失败！");
			qQToast.setDuration(0);
			qQToast.show(activity.getTitleBarHeight());
		}
		// Runs on both outcomes, so each instance serves exactly one request before the activity
		// finishes.
		appInterface.removeObserver(observer);
		activity.finish();
	}

	private void onRequestResult(boolean success)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi4iVDnWqyBeqIAPOHIKvObJkg9RVIEDPX59GxxZK65OCLsIarWCOlUc=");
		if (success)
		{
			requestPagesData();
		}
	}

	private void openBusinessInfo(HYBusinessInfo businessInfo, String clickPos)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOf9Sqo1EhBklGTZMM6vzvi1GQh60et5OzT/uvUWdEt0FJhKbVJM3Mmbky/m0HJNoBBFN70HnLzfBAWi1Um+Q0WwqLrhcPte54");
		appInterface.getHYRecordProxy().saveBusinessInfo(businessInfo);
		Intent intent = new Intent(activity, QQYPBusinessDetailInfoActivity.class);
		intent.putExtra("clickPos", clickPos);
		intent.putExtra("business_id", businessInfo.bId);
		activity.startActivity(intent);
	}

}
