/*
 * Click listener that logs the click and then dismisses the call-list dialog it was built with; it
 * has no other effect.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPShowCallListDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 关闭对话框
 */
public class CallListDialogCloseListener implements View.OnClickListener {

	QQYPShowCallListDialog dialog;
	
	public CallListDialogCloseListener(QQYPShowCallListDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1Bgr8qaYc+Bm98Iez1mf0FDc6lPQpP23bvyAqRI5x4UOgaeK8D8/jFUvQ==");
		dialog.dismiss();
	}
}
