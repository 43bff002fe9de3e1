/*
 * Click listener that empties the search dialog's input box by setting its text to an empty
 * string.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 清除搜索框
 */
public class ClearSearchInputListener implements View.OnClickListener {
	QQYPSearchResultDialog dialog;

	public ClearSearchInputListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb1M+nSjhCPP01eeo4yTsCr1xMS1b7TgkjOrQcOKIw+Eg0rI/aUWME6ukHsze3Ot0RvLwsU13FY1a4YN+pCCOMNjgFvENk8kNDAQW9ycJcwVY=");
		// The search bar must already hold its input view when this runs.
		dialog.searchBar.searchInput.setText("");
	}
}
