/*
 * Runnable posted by the search result listener when a search fails. It runs on the dialog's
 * handler, shows the no-result view with the load-failed text, and hides the result list.
 */
package unnamed;

import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

class SearchLoadFailedTask implements Runnable {
	/**
	 * The dialog is reached through this listener's dialog field.
	 */
	final SearchResultDataListener listener;
	
	SearchLoadFailedTask(SearchResultDataListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbUFjhDql0s828t6gF5nwFcUrkbiLAa7idoOd6ErLBU9mDfV/dyXl2kTP7Ii35yQBo5xERbRG/jGcwOfl68Diq/w==");
        QQYPSearchResultDialog.getNoResultView(listener.dialog).setVisibility(View.VISIBLE);
        QQYPSearchResultDialog.getNoResultView(listener.dialog).setText(R.string.torvidor_load_failed);
        QQYPSearchResultDialog.getResultList(listener.dialog).setVisibility(View.GONE);
	}
}
