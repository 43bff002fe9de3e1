/*
 * Click listener that logs the click and dismisses the search dialog. It has the same effect as
 * the background listener, but is attached separately.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 关闭搜索框
 */
public class SearchDialogCloseListener implements View.OnClickListener {
	
	QQYPSearchResultDialog dialog;
	
	public SearchDialogCloseListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbLnWk2Qo5edKapPpnTrXt2BUoDHljaySMhxo7AU5xl7FeoNGi35uEoVtasUrX9tX3r6XNer0X+/TFMIbmZRA3HdtLXCFY966XIlB/H+gB/Is=");
		dialog.dismiss();
	}
}
