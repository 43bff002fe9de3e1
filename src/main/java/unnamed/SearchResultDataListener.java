/*
 * Receives results from the search dialog's data source and hands them to the dialog's handler as
 * tasks. A result whose key differs from the dialog's current keyword is dropped, so a late reply
 * to an older query cannot overwrite a newer one. Success posts an update task; failure logs a
 * message and posts the load-failed task.
 */
package unnamed;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.torvidor.searchdata.QQYPBaseData$OnResultListener;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.qphone.base.util.QLog;

import java.util.List;

/**
 * 搜索结果的回调处理
 */
public class SearchResultDataListener implements QQYPBaseData$OnResultListener {
	QQYPSearchResultDialog dialog;
	
	public SearchResultDataListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onResult(boolean success, int resultType, List results, String key) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbUFjhDql0s828t6gF5nwFcUrkbiLAa7idoOd6ErLBU9mDfV/dyXl2kTP7Ii35yQBosXwDrVUBU8E=");
		// 只处理当前关键字的结果
		if (!key.equals(dialog.keyword)) {
			return;
		}
		
		if (success) {
			// Posting with zero delay makes the UI change run later on the handler's thread,
			// outside this callback.
			QQYPSearchResultDialog.getHandler(dialog).postDelayed(new SearchResultUpdateTask(this, results, resultType), 0);
		} else {
			QLog.d("SearchResultDialog", 2, "搜索失败");
			QQYPSearchResultDialog.getHandler(dialog).postDelayed(new SearchLoadFailedTask(this), 0);
		}
	}
}
