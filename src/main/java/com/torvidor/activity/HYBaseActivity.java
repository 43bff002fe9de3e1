/*
 * Base activity that ties a plugin title-bar activity to the app runtime, a shake-driven
 * screenshot feature and an immersive status bar. onCreate records the instance as the runtime's
 * top activity and, if the screenshot setting is on, starts a thread that registers sensor
 * listening. onResume makes the instance the static current activity and stores its class name in
 * shared preferences. Pause, resume and stop each release any ScreenShot held. The static current
 * field and the shared ShakeListener are process-wide, and setContentViewNoTitle must run before
 * onResume for its flag to take effect.
 */
package com.torvidor.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.app.ScreenShot;
import com.tencent.mobileqq.app.ShakeListener;
import com.tencent.mobileqq.msf.sdk.SettingCloneUtil;
import com.tencent.widget.immersive.ImmersiveUtils;
import com.tencent.widget.immersive.SystemBarCompact;

import cooperation.plugin.PluginIphoneTitleBarActivity;

import unnamed.SensorListenerRegistrar;
import unnamed.ShakeDetector;

public class HYBaseActivity extends PluginIphoneTitleBarActivity {
	/**
	 * Foreground instance, set in onResume and startScreenShot and cleared in onDestroy only while
	 * it still points at this instance.
	 */
	private static HYBaseActivity current;
	private ScreenShot screenShot;

	public static HYBaseActivity getCurrent() {
		return current;
	}

	/**
	 * Static accessors let outside code read and replace the private screenShot; setScreenShot
	 * returns what it stored so the call can be used inline.
	 */
	public static ScreenShot getScreenShot(HYBaseActivity activity) {
		return activity.screenShot;
	}

	public static ScreenShot setScreenShot(HYBaseActivity activity,
			ScreenShot screenShot) {
		activity.screenShot = screenShot;
		return screenShot;
	}

	/**
	 * One detector, created at class load and shared by every instance.
	 */
	private static final ShakeListener shakeListener = new ShakeDetector();

	public TorviDorAppInterface appInterface;
	protected boolean destroyed;

	public static ShakeListener getShakeListener() {
		return shakeListener;
	}

	public SystemBarCompact immersiveBar;
	private RelativeLayout rootLayout;
	/**
	 * True from onPause until the next onResume; read through isPaused.
	 */
	private boolean paused;
	/**
	 * Set by setContentViewNoTitle; onResume reads it to skip the coloured immersive bar.
	 */
	private boolean noTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6Z49Sxx/eYpo7sASTaaE9aKXoeisgJhWIA==");
		super.onCreate(savedInstanceState);
		// appInterface is set only for a TorviDorAppInterface runtime; otherwise it stays null,
		// which onDestroy checks.
		if (getAppRuntime() instanceof TorviDorAppInterface) {
			appInterface = (TorviDorAppInterface) getAppRuntime();
			appInterface.topActivity = this;
		}
		destroyed = false;
		initScreenShot();
	}

	@Override
	protected View initLeftView() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6Z49Sxx/eYpoa7+6AOxrJyenqZWV8meDfA==");
		super.initLeftView();
		// If the superclass left leftView unset, it is looked up by id here and given the click
		// listener and layer type.
		if (leftView == null) {
			leftView = (TextView) findViewById(R.id.ivTitleBtnLeft);
			if (leftView != null) {
				leftView.setOnClickListener(leftClickListener);
				setLayerType(leftView);
			}
		}
		if (leftView != null) {
			ViewGroup.LayoutParams params = leftView.getLayoutParams();
			// The margin is applied only when the view's params are RelativeLayout params.
			if (params != null && params instanceof RelativeLayout.LayoutParams) {
				((RelativeLayout.LayoutParams) leftView.getLayoutParams()).leftMargin = getResources()
						.getDimensionPixelSize(R.dimen.yp_searchbar_leftview_padding);
			}
		}

		return leftView;
	}

	@Override
	protected View initRightView() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6Z49Sxx/eYpovd01JrY/9jGbjelRWD8JNA==");
		super.initRightView();
		// Unlike the left side, setLayerType runs here even if findViewById returns null.
		if (rightViewText == null) {
			rightViewText = (TextView) findViewById(R.id.ivTitleBtnRightText);
			setLayerType(rightViewText);
		}
		// The right margin goes on ab_left, not on the returned rightViewText.
		View abLeft = findViewById(R.id.ab_left);
		if (abLeft != null) {
			ViewGroup.LayoutParams params = abLeft.getLayoutParams();

			if (params != null && params instanceof RelativeLayout.LayoutParams) {
				((RelativeLayout.LayoutParams) abLeft.getLayoutParams()).rightMargin = getResources()
						.getDimensionPixelSize(R.dimen.yp_searchbar_rightview_padding);
			}
		}
		return rightViewText;
	}

	@Override
	protected void onDestroy() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6RN/3kMENAQ1qoI8054cdUc=");
		super.onDestroy();
		destroyed = true;
		// Both back-references are cleared only if they still point here, so a newer activity
		// registered in between keeps its slot.
		if (appInterface != null && appInterface.topActivity == this) {
			appInterface.topActivity = null;
		}
		if (current == this) {
			current = null;
		}
	}

	@Override
	protected void onPause() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6eQUNGD3c0wCix8R45us2JM=");
		super.onPause();
		releaseScreenShot();
		paused = true;
	}

	@Override
	protected void onResume() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6aX9KYbw8t0QJbfWHcBt/WQ=");
		super.onResume();

		// The translucent status flag is added even for no-title layouts, but a SystemBarCompact
		// is built only when noTitle is false, and a new one on every resume.
		if (customTitleBar && ImmersiveUtils.isSupporImmersive() == 1) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if (noTitle == false) {
				int color = getResources()
						.getColor(R.color.app_immersive_bar_bg);
				immersiveBar = new SystemBarCompact(this, true, color);
				immersiveBar.init();
			}
		}
		// Any leftover ScreenShot is released before this instance becomes current.
		releaseScreenShot();
		current = this;
		paused = false;

		// remember the foreground activity for the screenshot feature
		SharedPreferences.Editor localEditor = getSharedPreferences(
				"screen_shot",
				Build.VERSION.SDK_INT > 10 ? MODE_MULTI_PROCESS : MODE_PRIVATE).edit();
		// The "screen_shot" file is opened with MODE_MULTI_PROCESS on API 11 and above, so other
		// processes reading it see updates; older versions use MODE_PRIVATE.
		localEditor.putString("currentactivity", getClass().getName());
		// apply() exists from API 9 and writes asynchronously; commit() is the blocking path for
		// API 8 and below.
		if (Build.VERSION.SDK_INT > 8) {
			localEditor.apply();
		} else {
			localEditor.commit();
		}
	}

	@Override
	protected void onStop() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6XSgMelVwtN5zFGxyq7KRQ0=");
		super.onStop();

		// releaseScreenShot is a no-op once the field is null, so calling it at pause, resume and
		// stop is harmless.
		releaseScreenShot();
	}

	public void setContentViewNoTitle(int layoutResID) {
		PreciseLogCat_raven
				.getInstance()
				.log(this,
						"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6Rgb/2JITQflUxxO+bKeCV+aE3F7yoTZrE4cAUgXzVEL");
		density = getResources().getDisplayMetrics().density;
		// requestWindowFeature has to come before the content view is installed, which fixes this
		// order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.setContentViewOriginal(LayoutInflater.from(this).inflate(layoutResID, null,
				false));
		handleIntent(getIntent());
		noTitle = true;
	}

	@Override
	public void setContentView(int layoutResID) {
		PreciseLogCat_raven
				.getInstance()
				.log(this,
						"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6Rgb/2JITQflUxxO+bKeCV/D/rBeeGRMIA==");
		// Without the custom title bar, the platform custom-title feature shows R.layout.titlebar,
		// set after super.setContentView.
		if (!customTitleBar) {
			super.setContentView(layoutResID);
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.titlebar);
		} else {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			LayoutInflater lf = LayoutInflater.from(this);

			View rootView = lf.inflate(R.layout.fragment_detailview_container,
					null);
			// attachToRoot false inflates the child with the container's params type without
			// adding it; addView below replaces those params with MATCH_PARENT ones.
			View childView = lf.inflate(layoutResID, (ViewGroup) rootView, false);
			rootLayout = (RelativeLayout) rootView
					.findViewById(R.id.root_layout);
			if (customTitleBar && ImmersiveUtils.isSupporImmersive() == 1) {
				// Uses the same immersive condition as onResume, so content is laid out clear of
				// the translucent status bar.
				rootLayout.setFitsSystemWindows(true);
			}
			// place the content below the title bar
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.BELOW, R.id.rlCommenTitle);

			rootLayout.addView(childView, lp);
			super.setContentViewOriginal(rootLayout);
		}
		// Both branches end by caching density and handling the launch intent.
		density = getResources().getDisplayMetrics().density;
		handleIntent(getIntent());
	}

	private void initScreenShot() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6dPJQhKcTwmX/46OJ5DQPMc=");
		// The setting defaults to false, so the shake feature stays off unless it has been stored
		// as true.
		if (SettingCloneUtil.readValue(BaseApplicationImpl.getContext(), null,
				getString(R.string.has_auto_screen_shot),
				"qqsetting_screenshot_key", false)) {
			startScreenShot();
		}
	}

	public void startScreenShot() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6T3srwHb9dwnVXor20D/Cas=");
		// Each call starts a new registration thread; current is set without waiting for it.
		Thread localThread = new Thread(new SensorListenerRegistrar(this));
		localThread.start();
		current = this;
	}

	private void releaseScreenShot() {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6VEvWJH3WLFZtVw9fwouVnIcLBv2FlddJA==");
		// Nulling the field after release means each ScreenShot is released once.
		if (screenShot != null) {
			screenShot.release();
			screenShot = null;
		}
	}

	/**
	 * Throws NullPointerException when activity is null.
	 */
	public static boolean isPaused(HYBaseActivity activity) {
		return activity.paused;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		PreciseLogCat_raven.getInstance().log(
				this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6flFo4XcB6Y0akbUp8/5C9Fq1bqe5R0Kr9naHLd4wKFNnivA/P4xVL0=");
		// Only the log call is added; event dispatch is unchanged.
		return super.dispatchTouchEvent(ev);
	}
}
