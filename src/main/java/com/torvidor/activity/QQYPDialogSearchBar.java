/*
 * Wraps the search widgets already present in a dialog's layout. The constructor looks each one up
 * by id through the dialog, styles the keyword field, and adds a dark overlay when YPTheme reports
 * an active theme. The public methods are toggles that the owning dialog calls afterwards: show
 * the cancel button, show or hide the clear button, and close the soft keyboard. The dialog must
 * have its content view set before construction, because a failed findViewById leaves searchInput
 * null and the styling calls then throw.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.torvidor.R;
import com.torvidor.utils.VisibleUtil;
import com.torvidor.utils.YPTheme;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class QQYPDialogSearchBar {
	/**
	 * Overlay view created lazily; it stays null until setMaskVisible is called with true, so a
	 * false call made before that has nothing to hide.
	 */
	View maskView;


	private Context context;

	public EditText searchInput;

	protected ImageButton clearButton;

	protected Button cancelButton;

	public QQYPDialogSearchBar(Dialog dialog, Context c) {
		PreciseLogCat_raven.getInstance()
				.log("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKbfubTTOO8xDgshGBI/eWAb+9B6zrTU4QRvhIy7zPXtlLsIarWCOlUc=");
		this.context = c;
		this.searchInput = (EditText) dialog
				.findViewById(R.id.et_search_keyword);
		this.clearButton = (ImageButton) dialog
				.findViewById(R.id.ib_clear_text);
		this.cancelButton = (Button) dialog.findViewById(R.id.btn_cancel_search);

		this.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		// valueOf resolves the enum constant by name, so this is TruncateAt.END and long keywords
		// are cut with an ellipsis at the end.
		this.searchInput.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		// Makes the soft keyboard's action key a search key instead of a newline.
		this.searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

		// The overlay is decided once, at construction, from the theme state at that moment.
		setMaskVisible(dialog, YPTheme.isThemeActive());
	}
	
	/**
	 * 是否显示一层灰色背景
	 */
	private void setMaskVisible(Dialog dialog, boolean visible) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKYvbdXaGPDXmx38lO5obA2v0N76rYQGVSTLQf0Dxy5rIQMHxPtp0Mh0=");
		
		// Once the overlay exists, only its visibility changes; adding it again would stack a
		// second overlay on the dialog.
		if (maskView != null) {//已经实例化，则设置显示即可
			maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
		} else {//没实例化
			// When no overlay exists and visible is false, nothing is created, which keeps the
			// dialog free of the extra view.
			if (visible) {//如果是显示，则新建
				ImageView imageView = new ImageView(context);
				// The color is black with alpha 0x77, roughly 47% opaque, so the content
				// underneath stays faintly visible.
				imageView.setImageDrawable(new ColorDrawable(Color.parseColor("#77000000")));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				maskView = imageView;
				//显示
				if (maskView != null) {
					// addContentView places the overlay above the existing content, and
					// MATCH_PARENT in both directions makes it cover the whole dialog.
					dialog.addContentView(maskView, maskView.getLayoutParams());
				}
				
			}
		}
		
	}

	public void showCancelButton() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKZULtRiiqPkamqT6Z0617di5/u7IN2J8KQ==");
		VisibleUtil.setVisible(cancelButton);
	}

	public void hideKeyboard() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKfIuHH1vYVszhsuYDElJOAlxIq3fhEZSMA==");
		InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the search field's window token so the keyboard shown for the dialog's window is
		// closed; flag 0 adds no extra conditions.
		inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
	}

	public void hideClearButton() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKfIuHH1vYVszI907pa/9qya2cHf8y2+xXA==");
		VisibleUtil.setGone(clearButton);
	}

	public void showClearButton() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3k3cBqZtnoKZCM+hHoWRd5qiGyZvg4C8vH/0RN7dzy6A==");
		VisibleUtil.setVisible(clearButton);
	}

}
