/*
 * Applies one batch of search results to the dialog on the handler thread. A null or empty list
 * shows the no-result text and hides the list. Otherwise the list is shown and the results go to
 * the dialog with a display mode chosen from the result type.
 */
package unnamed;

import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.List;

class SearchResultUpdateTask implements Runnable {
	final SearchResultDataListener listener;
	final List results;
	final int resultType;
	
	SearchResultUpdateTask(SearchResultDataListener listener, List results, int resultType) {
		this.listener = listener;
		this.results = results;
		this.resultType = resultType;
	}

	@Override
	public void run() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbUFjhDql0s828t6gF5nwFcUrkbiLAa7idoOd6ErLBU9mDfV/dyXl2kTP7Ii35yQBo5xERbRG/jGcVJd56v06VrA==");
		if (results == null || results.size() == 0) {
			QQYPSearchResultDialog.getNoResultView(listener.dialog).setVisibility(View.VISIBLE);
			QQYPSearchResultDialog.getNoResultView(listener.dialog).setText(R.string.no_result);
			QQYPSearchResultDialog.getResultList(listener.dialog).setVisibility(View.GONE);
		} else {
			QQYPSearchResultDialog.getNoResultView(listener.dialog).setVisibility(View.GONE);
			QQYPSearchResultDialog.getResultList(listener.dialog).setVisibility(View.VISIBLE);
			int resultMode;
			// Result type 2 gives mode 1 and type 3 gives mode 0. Any other type gives mode 2 when
			// the data covers all categories, and mode 3 otherwise; for example, type 5 with a
			// category-specific source gives 3.
			if (resultType == 2) {
				resultMode = 1;
			} else if (resultType == 3) {
				resultMode = 0;
			} else if (QQYPSearchResultDialog.getData(listener.dialog) != null && QQYPSearchResultDialog.getData(listener.dialog).isAllCategory()) {
				resultMode = 2;
			} else {
				resultMode = 3;
			}
			QQYPSearchResultDialog.updateResults(listener.dialog, results, resultMode);
		}
	}
}
