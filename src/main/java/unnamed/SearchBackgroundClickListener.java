/*
 * Click listener that logs the click and dismisses the search dialog, so a tap on whatever view it
 * is set on closes the search.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchBackgroundClickListener implements View.OnClickListener {
	QQYPSearchResultDialog dialog;
	public SearchBackgroundClickListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}


	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbLgrXtpjefGos3MMsDgQwgq+lzXq9F/v0xTCG5mUQNx3bS1whWPeulyJQfx/oAfyL");
		dialog.dismiss();
	}

}
