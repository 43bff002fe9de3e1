/*
 * Base for search data sources. Subclasses supply local records, recommendations, a title and
 * keyword search. search combines these into one result for the listener, and page and keyword
 * requests are posted to a background thread owned by each instance. The last keyword is stored in
 * shared preferences, separately for each category and account.
 */
package com.torvidor.searchdata;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torvidor.app.TorviDorAppInterface;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HYSharedPref;

import java.util.List;

import unnamed.DataIndexTask;
import unnamed.DataKeyTask;

public abstract class QQYPBaseData {
	/**
	 * May be null; search checks it before reporting.
	 */
	public QQYPBaseData$OnResultListener resultListener;
	public String keyword;
	protected String categoryKey;
	protected TorviDorAppInterface appInterface;
	protected Handler searchHandler;

	public QQYPBaseData(TorviDorAppInterface paramTorviDorAppInterface, String categoryKey,
			QQYPBaseData$OnResultListener paramOnResultListener) {
		this.appInterface = paramTorviDorAppInterface;
		this.categoryKey = categoryKey;
		this.resultListener = paramOnResultListener;

		// Each instance starts its own background-priority thread, which runs until its looper is
		// quit.
		HandlerThread localHandlerThread = new HandlerThread("torvidor_search", 10);
		localHandlerThread.start();
		this.searchHandler = new Handler(localHandlerThread.getLooper());
	}

	public void setResultListener(QQYPBaseData$OnResultListener paramOnResultListener) {
		this.resultListener = paramOnResultListener;
	}

	protected String getLastSearchKeyword(String paramString) {
		if (QLog.isColorLevel()) {
			QLog.d("QQYPBaseData", 2, "getLastSearchKeyword " + paramString);
		}
		// For example, category "X" and account "10001" give the key
		// "yellow_page_search_keywordX10001". An unset key returns an empty string.
		return HYSharedPref.getInstance().getString("yellow_page_search_keyword" + paramString + this.appInterface.getCurrentAccountUin(),
				"");
	}

	protected void saveLastSearchKeyword(String category, String lastKeyword) {
		if (QLog.isColorLevel()) {
			QLog.d("QQYPBaseData", 2, "saveLastSearchKeyword " + category + " " + lastKeyword);
		}
		HYSharedPref.getInstance().putString("yellow_page_search_keyword" + category + this.appInterface.getCurrentAccountUin(),
				lastKeyword);
	}

	public String getKeyword() {
		return this.keyword;
	}

	public String getCategoryKey() {
		return this.categoryKey;
	}

	public abstract boolean isAllCategory();

	public abstract List getRecommendList(int paramInt);

	public abstract void recordSelection(HYBusinessInfo paramHYBusinessInfo);

	public abstract void unregisterObserver();

	public abstract void clearHistory();

	public abstract List getLocalRecords();

	public abstract String getTitle();

	public abstract void searchByKeyword(String paramString);

	/**
	 * Local records are tried only when a title exists. Type 2 is reported for local records and
	 * type 3 for a recommend list. An empty title combined with a null recommend list still
	 * reports type 2, with null records.
	 */
	public void search(int paramInt) {
		String title = getTitle();
		List records = null;
		if (!TextUtils.isEmpty(title)) {
			records = getLocalRecords();
		}
		int type = 2;
		if (records == null) {
			records = getRecommendList(paramInt);
			if (records != null) {
				type = 3;
			}
		}

		if (this.resultListener != null) {
			// Always reported as a success with an empty keyword string.
			this.resultListener.onResult(true, type, records, "");
		}
	}

	/**
	 * Both request methods return at once; the work runs later on searchHandler.
	 */
	public void requestPage(int paramInt) {
		this.searchHandler.post(new DataIndexTask(this, paramInt));
	}

	public void requestByKeyword(String paramString) {
		this.searchHandler.post(new DataKeyTask(this, paramString));
	}

}
