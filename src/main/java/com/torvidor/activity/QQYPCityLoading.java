/*
 * Creates a titleless loading dialog with the YpDialogTheme style and the city loading layout;
 * touches outside it do not dismiss it, but the back key can still cancel it.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.torvidor.R;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class QQYPCityLoading extends Dialog{
	public QQYPCityLoading(Context context) {
		super(context,R.style.YpDialogTheme);
		PreciseLogCat_raven.getInstance()
				.trace("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5874xOjA3D4iAzbZ96vOnBiO+MTowNw+IiJuewePobSRvCHOr0nrhCt");
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.qq_yellowpage_city_loading_dialog);

		setCanceledOnTouchOutside(false);
	}
}
