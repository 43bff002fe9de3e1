/*
 * Full-screen search dialog over a QQYPBaseData source. The constructor builds the window, creates
 * a QQYPDialogSearchBar and the result adapter, registers resultListener on the data, and calls
 * search("") so the default page is requested right away. search either asks the data for page 4
 * when the keyword is empty, or shows a loading message and asks for results by keyword.
 * updateResults replaces the adapter rows. Static accessors expose private fields and methods to
 * the listener and handler classes that are constructed with this dialog. dismiss hides the
 * keyboard and unregisters the data; after that data is null, so search must not run again.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.searchdata.QQYPBaseData;
import com.torvidor.searchdata.QQYPBaseData$OnResultListener;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.util.MqqWeakReferenceHandler;
import com.tencent.util.VersionUtils;
import com.tencent.widget.AdapterView;
import com.tencent.widget.XListView;
import com.tencent.widget.immersive.ImmersiveUtils;
import com.tencent.widget.immersive.SystemBarCompact;

import java.util.List;

import mqq.os.MqqHandler;

import unnamed.SearchDialogHandler;
import unnamed.SearchBackgroundClickListener;
import unnamed.SearchInputTouchListener;
import unnamed.SearchTagClickListener;
import unnamed.SearchInputWatcher;
import unnamed.SearchResultDataListener;
import unnamed.ClearSearchInputListener;
import unnamed.SearchDialogCloseListener;
import unnamed.BusinessSearchItemClickListener;

public class QQYPSearchResultDialog extends Dialog {
	private Context context;

	public TorviDorAppInterface appInterface;

	private RelativeLayout resultLayout;

	public QQYPDialogSearchBar searchBar;

	public QQYPSearchResultDialog$SearchResultAdapter adapter;

	public boolean searching = false;

	/**
	 * Last keyword passed to search; the constructor's search("") keeps it empty until the user
	 * types.
	 */
	public String keyword = "";

	boolean pending = false;
	
	private TextView noResultView;

	private QQYPBaseData data;

	/**
	 * Initialized before the constructor body runs, so it already exists when the constructor
	 * registers it on data.
	 */
	public QQYPBaseData$OnResultListener resultListener = new SearchResultDataListener(
			this);

	private AdapterView.OnItemClickListener itemClickListener = new BusinessSearchItemClickListener(
			this);

	private MqqHandler handler;

	private XListView resultList;

	/**
	 * Static accessors give classes outside the dialog read or write access to its private state
	 * and methods.
	 */
	public static Context getContext(QQYPSearchResultDialog dialog) {
		return dialog.context;
	}

	public static TextView getNoResultView(QQYPSearchResultDialog dialog) {
		return dialog.noResultView;
	}

	public static QQYPBaseData getData(QQYPSearchResultDialog dialog) {
		return dialog.data;
	}

	/**
	 * Returns the assigned value so a caller can assign and use it in one expression.
	 */
	public static QQYPBaseData setData(QQYPSearchResultDialog dialog, QQYPBaseData data) {
		dialog.data = data;
		return data;
	}

	public static AdapterView.OnItemClickListener getItemClickListener(QQYPSearchResultDialog dialog) {
		return dialog.itemClickListener;
	}

	public static XListView getResultList(QQYPSearchResultDialog dialog) {
		return dialog.resultList;
	}

	public static MqqHandler getHandler(QQYPSearchResultDialog dialog) {
		return dialog.getHandler();
	}

	public static void releaseData(QQYPSearchResultDialog dialog) {
		dialog.releaseData();
	}

	public static void search(QQYPSearchResultDialog dialog, String keyword) {
		dialog.search(keyword);
	}

	public static void updateResults(QQYPSearchResultDialog dialog, List data, int mode) {
		dialog.updateResults(data, mode);
	}

	private MqqHandler getHandler() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb9JF1koHbyI8ahpQSmJhSay7CGq1gjpVH");
		// The handler is created on first request and bound to the main looper; until then handler
		// stays null, which onStop checks for.
		if (handler == null) {
			handler = new MqqWeakReferenceHandler(Looper.getMainLooper(),
					new SearchDialogHandler(this));
		}
		return handler;
	}

	public QQYPSearchResultDialog(Context context,
			TorviDorAppInterface appInterface, QQYPBaseData data) {
		super(context, R.style.YpSearchDialogTheme);
		PreciseLogCat_raven.getInstance()
				.log("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbJxyD2DDDYPR8nTYZdu9WREJhshFBGQxao9oDB8XusLNzJBoermbrxlD7RYOrWalzAFx2EUd17OBqLWcCgje2Jno43WpfI1d5");
		this.context = context;
		this.appInterface = appInterface;

		this.data = data;
		// data must be non-null here; registering the listener is what routes its results back to
		// this dialog.
		this.data.setResultListener(resultListener);

		// Window features must be requested before setContentView, so this call comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The keyboard opens when the window gets focus, and the window pans instead of resizing
		// to keep the field visible.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		// When isRecentSdk is false the background is a ColorDrawable with color 0, which is fully
		// transparent; otherwise it is solid black.
		if (!VersionUtils.isRecentSdk()) {
			getWindow().setBackgroundDrawable(new ColorDrawable());
		} else {
			getWindow()
					.setBackgroundDrawable(
							new ColorDrawable(this.context.getResources()
									.getColor(
											R.color.black)));
		}

		setContentView(R.layout.contact_local_search_dialog);

		LinearLayout localsearch = (LinearLayout) findViewById(R.id.local_search);
		// Clicks on the root layout go to SearchBackgroundClickListener.
		localsearch.setOnClickListener(new SearchBackgroundClickListener(this));

		// The window attributes are edited in place: anchored top-left, full width, using the
		// platform's default animation.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.windowAnimations = android.R.style.Animation;
		lp.gravity = Gravity.LEFT | Gravity.TOP;

		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		resultLayout.setVisibility(View.VISIBLE);

		XListView listView = (XListView) findViewById(R.id.search_history_list);
		// The history list in this layout is hidden; results are shown in search_result_list
		// instead.
		listView.setVisibility(View.GONE);
		
		noResultView = (TextView) findViewById(R.id.no_result);
		// Removes any compound drawables so the no-result text shows without an icon.
		noResultView.setCompoundDrawables(null, null, null, null);
		noResultView.setText(R.string.no_result);
		
		// In immersive mode the status bar is translucent and tinted, and the top padding equals
		// the status bar height so content does not sit under it.
		if (ImmersiveUtils.isSupporImmersive() == 1) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			int color = this.context.getResources().getColor(
					R.color.skin_complementary_color);
			new SystemBarCompact(this, true, color).init();
			if (Build.VERSION.SDK_INT >= 14) {
				localsearch.setFitsSystemWindows(true);
			}
			localsearch.setPadding(0, ImmersiveUtils.getStatusBarHeight(), 0, 0);
		}

		// Needs the content view set, because the search bar looks up its ids, and data non-null,
		// for the hint; both are done above.
		setupSearchBar();

		resultList = (XListView) findViewById(R.id.search_result_list);

		resultList.setOnTouchListener(new SearchInputTouchListener(this,
				context));

		// Rows carry their position as a tag, and every row click goes to SearchTagClickListener.
		adapter = new QQYPSearchResultDialog$SearchResultAdapter(this, new SearchTagClickListener(this));
		resultList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		search("");
	}

	@Override
	protected void onStop() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbThvLscz4slLMUbHKrspFDQ==");
		super.onStop();
		// Passing null removes every pending message and runnable, so nothing queued runs after
		// the dialog stops.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
	}

	private void updateResults(List data, int mode) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbR8oLQaUMcezMiPerZlQfAJ64hYiJGh+Lu+8x/l0axfo3pPQlANlvQw==");
		adapter.setItems(data, mode);
		resultList.setAdapter(adapter);
	}

	private void releaseData() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbrTD0S/OMYlmLnLCZZLtFPsxRscquykUN");
		// The null check makes a second call a no-op, so dismiss may run more than once without
		// unregistering twice.
		if (data != null) {
			data.unregisterObserver();
			data = null;
		}
	}

	private void setSearchHint(String text) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbjkFYSx/L1B7iBvVlXfAsD4pDE8qP+4TcRrxQxTYHc+s=");
		searchBar.searchInput.setHint(text);
		// Each call adds another SearchInputWatcher, so this is called once, from setupSearchBar.
		searchBar.searchInput.addTextChangedListener(new SearchInputWatcher(
				this));
		searchBar.searchInput.setSelection(0);
		searchBar.searchInput.requestFocus();
	}

	private void search(String keyword) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbSfUDVIXjF2lKFWU4/T7geka8UMU2B3Pr");
		this.keyword = keyword;
		// TextUtils.isEmpty treats null and "" alike, so both request page 4 instead of a keyword
		// search.
		if (TextUtils.isEmpty(keyword)) {
			data.requestPage(4);
		} else {
			// Hides the list and shows the loading text until a result arrives.
			noResultView.setVisibility(View.VISIBLE);
			noResultView.setText(R.string.torvidor_search_loading);
			resultList.setVisibility(View.GONE);
			data.requestByKeyword(keyword);
		}
	}

	private void setupSearchBar() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbjkFYSx/L1B73g0t2DWHL1p4rwPz+MVS9");
		searchBar = new QQYPDialogSearchBar(this, context);

		// The hint shown in the empty field is the data source's category key.
		setSearchHint(data.getCategoryKey());

		bindClearButton();
		bindCancelButton();
	}

	private void bindClearButton() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb1M+nSjhCPP01eeo4yTsCr+8JhEJ2QUH4");
		searchBar.clearButton.setOnClickListener(new ClearSearchInputListener(
				this));
	}

	private void bindCancelButton() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbLnWk2Qo5edKapPpnTrXt2Ln+7sg3Ynwp");
		searchBar.showCancelButton();
		searchBar.cancelButton
				.setOnClickListener(new SearchDialogCloseListener(this));
	}

	@Override
	public void dismiss() {
		PreciseLogCat_raven.getInstance()
				.log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAb/Q63tSqNWp2WbpXNxwaItw==");
		// The keyboard is hidden first, while searchInput is still attached, and the data is
		// released before the window goes away. Any exception from super.dismiss is caught and
		// ignored.
		searchBar.hideKeyboard();
		releaseData();
		try {
			super.dismiss();
		} catch (Exception e) {
		}
	}

}
