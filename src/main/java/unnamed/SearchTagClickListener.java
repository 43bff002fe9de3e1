/*
 * Turns a click on a tag view into a tap on the dialog's result list by calling the dialog's item
 * click listener with the list and the clicked view.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchTagClickListener implements View.OnClickListener {
	QQYPSearchResultDialog dialog;
	
	public SearchTagClickListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb0BsQuZcANGABBb3JwlzBVg==");
		// The view must carry an Integer under tag key -1. That value is passed as the position,
		// and the id is always 0.
		int position = (Integer) v.getTag(-1);
		QQYPSearchResultDialog.getItemClickListener(dialog).onItemClick(QQYPSearchResultDialog.getResultList(dialog), v, position, 0);
	}
}
