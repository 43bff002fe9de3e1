/*
 * Touch listener that hides the soft keyboard for the touched view's window on every touch event,
 * using the context given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.torvidor.activity.QQYPSearchResultDialog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 触摸时隐藏软键盘
 */
public class SearchInputTouchListener implements View.OnTouchListener {
	QQYPSearchResultDialog dialog;
	Context context;
	
	public SearchInputTouchListener(QQYPSearchResultDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbSfUDVIXjF2mfyWPpmdmw7Yh09QQRtozEahRXvu8xF4P1Nr3STTYtrl4rN8c11OOdFgNGwR5cvB18Bv4p96sJx2VsWjHuUbc0");
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		// Returning false does not consume the event, so the view still gets its normal touch
		// handling after the keyboard is hidden.
		return false;
	}
}
