/*
 * Shows a full-width dialog for searching cities, with a search bar, a result list and a status
 * text. The constructor sets up the window and views, then the search bar, then the list and its
 * adapter, and the listener, adapter and task objects each receive this dialog. Static helpers
 * expose the private views and the search entry points outside the class. startSearch runs
 * searchCity, which cancels any earlier CitySearchTask, starts a new one on a background executor
 * and shows a loading message. showResults passes a result list on to the adapter.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.util.VersionUtils;
import com.tencent.util.WeakReferenceHandler;
import com.tencent.widget.AdapterView;
import com.tencent.widget.XListView;
import com.tencent.widget.immersive.ImmersiveUtils;
import com.tencent.widget.immersive.SystemBarCompact;

import java.util.List;

import unnamed.CityPickerDismissListener;
import unnamed.KeyboardHideTouchListener;
import unnamed.SearchResultClickListener;
import unnamed.SearchResultItemClickListener;
import unnamed.ClearSearchTextClickListener;
import unnamed.CitySearchCancelClickListener;
import unnamed.SearchTextWatcher;
import unnamed.SearchResultAdapter;
import unnamed.CitySearchTask;

public  class QQYPCitySearchResultDiaglog extends Dialog implements Handler.Callback{
	public static String TAG = QQYPCitySearchResultDiaglog.class.getSimpleName();
	private Context context;
	public TorviDorAppInterface appInterface;
	private WeakReferenceHandler handler;
	
	private QQYPDialogSearchBar searchBar;
	private RelativeLayout resultLayout;
	private TextView noResultText;
	private XListView resultList;
	

	public boolean searching = false;

	/**城市列表*/
	public List cityList;
	/**
	 * Holds the latest task. searchCity cancels it before replacing it, so only the newest one is
	 * left uncancelled.
	 */
	CitySearchTask searchTask;
	/**
	 * Last non-empty key passed to searchCity; an empty or null key leaves it unchanged.
	 */
	private String keyword;
    /**
     * 搜索结果适配器
     */
    SearchResultAdapter resultAdapter;

    /**
     * 城市
     */
    public HYCityInfo cityInfo;

    /**
     * 搜索结果item的点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new SearchResultItemClickListener(this);

	/**
	 * These static accessors let code outside the class reach private members, and startSearch and
	 * showResults route to the private searchCity and updateResults.
	 */
	public static Context getContextOf(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.context;
	}

	public static RelativeLayout getResultLayout(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.resultLayout;
	}

	public static TextView getNoResultText(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.noResultText;
	}

	public static QQYPDialogSearchBar getSearchBar(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.searchBar;
	}

	public static AdapterView.OnItemClickListener getItemClickListener(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.itemClickListener;
	}

	public static XListView getResultList(QQYPCitySearchResultDiaglog diaglog) {
		return diaglog.resultList;
	}

	public static void startSearch(QQYPCitySearchResultDiaglog diaglog, String key) {
		diaglog.searchCity(key);
	}

	public static void showResults(QQYPCitySearchResultDiaglog diaglog, List results) {
		diaglog.updateResults(results);
	}

	public QQYPCitySearchResultDiaglog(Context context,
			TorviDorAppInterface appInterface,List cityList) {
		super(context, R.style.YpSearchDialogTheme);
		PreciseLogCat_raven.getInstance()
				.trace("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DvXGtfiMRknkX5zwo0UU5AYKcHXzkV5U6p7/y521fzF7PdWpj1MNJqhokZu4rfTBg2FDTyF4yfkC2UXOHWQNORz+p35E8NNoz");
		this.context = context;
		this.appInterface = appInterface;
		this.cityList = cityList;
		handler = new WeakReferenceHandler(this);

		/**设置dialog窗口属性*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ADJUST_PAN shifts the window rather than resizing it when the keyboard opens, and
		// STATE_VISIBLE asks for the keyboard when the dialog is shown.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN|WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// The no-argument ColorDrawable has color 0, which makes the background transparent; the
		// other branch fills the window with the black resource color.
		if (!VersionUtils.isRecentSdk()) {
			this.getWindow().setBackgroundDrawable(new ColorDrawable());
		} else {
			this.getWindow().setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.black)));
		}
		setContentView(R.layout.contact_local_search_dialog);
		LinearLayout localLayout = (LinearLayout) findViewById(R.id.local_search);
		localLayout.setOnClickListener(new CityPickerDismissListener(this));
		// Pins the window to the top-left corner, stretches it to full width and gives it the
		// platform's default animation.
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.windowAnimations = android.R.style.Animation;
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		
		/**隐藏结果布局*/
		resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
		// The results stay hidden until a search shows them, and the history list from the shared
		// layout is hidden and never shown again in this class.
		resultLayout.setVisibility(View.GONE);
		//隐藏掉搜索记录
		XListView historyList = (XListView) findViewById(R.id.search_history_list);
		historyList.setVisibility(View.GONE);
		noResultText = (TextView) findViewById(R.id.no_result);
		noResultText.setCompoundDrawables(null, null, null, null);
		noResultText.setText(R.string.torvidor_city_not_also_get);
		

		
		int mImmersiveSupport = ImmersiveUtils.isSupporImmersive();
		// Only when immersive support reports 1, the status bar becomes translucent and is tinted
		// with the skin color. The root also gets a top padding equal to the status bar height, so
		// the search bar does not sit under it.
		if (mImmersiveSupport == 1){
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			 
			int color = this.context.getResources().getColor(R.color.skin_complementary_color);
			SystemBarCompact mSystemBarCompact = new SystemBarCompact(this,true,color);
			mSystemBarCompact.init();
			if (Build.VERSION.SDK_INT >= 14){
				localLayout.setFitsSystemWindows(true);
			}
			localLayout.setPadding(0,ImmersiveUtils.getStatusBarHeight(),0,0);
		}

		
        // 初始化内容区域本地搜索栏
        initSearchBar();

        // 初始化搜索的ListView
        resultList = (XListView) findViewById(R.id.search_result_list);
		resultList.setOnTouchListener(new KeyboardHideTouchListener(this,context));
        // The adapter gets this dialog and a click listener built with it.
        resultAdapter = new SearchResultAdapter(this,new SearchResultClickListener(this));
        resultList.setAdapter(resultAdapter);
        resultAdapter.notifyDataSetChanged();

	}
	
	
		
    /**
     * The search bar must exist before setSearchHint runs, because that method dereferences its
     * input field.
     */
    private void initSearchBar() {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MYbaktjhJwVX4e+WmllSfhP");
		searchBar = new QQYPDialogSearchBar(this,context);
		setSearchHint("城市名、拼音首字母...");

    	initClearButton();
    	initCancelButton();
    }
	
	
	private void initClearButton(){
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7Maaf1x1IYt7uholLUBo1pEwuf7uyDdifCk=");
    	((ImageButton) findViewById(R.id.ib_clear_text)).setOnClickListener(new ClearSearchTextClickListener(this));
	}
	
	
	/**
     * 显示取消按钮
     */
    private void initCancelButton() {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MbJBefQy12NkU1cAYchln00nivA/P4xVL0=");
    	Button cancelSearchButton = (Button) findViewById(R.id.btn_cancel_search);
    	cancelSearchButton.setVisibility(View.VISIBLE);
    	cancelSearchButton.setOnClickListener(new CitySearchCancelClickListener(this));
    }
    
	private void setSearchHint(String hint) {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MYbaktjhJwVX7fiqv43uP8jKH7etBun7qaeK8D8/jFUvQ==");
		// Besides setting the hint, this adds a text watcher each time it runs, so calling it
		// twice would register two watchers. Focus is requested so that typing goes to the input.
		searchBar.searchInput.setHint(hint);
		searchBar.searchInput.addTextChangedListener(new SearchTextWatcher(this));
		searchBar.searchInput.setSelection(0);
		searchBar.searchInput.requestFocus();
	}	
	

	@Override
	public boolean handleMessage(Message msg) {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/Dpcp4TDSrXQ7mpwzv0Ib4/VAZUUkVqrwEJlHoh8Sk34k=");
		return false;
	}

	
    /**
     * searchCity("") cancels a running task and stores a fresh task that never runs, then returns,
     * leaving keyword, the loading text and the list as they were. A non-empty key such as "bj"
     * starts the task with "bj", shows the loading text and hides the list.
     */
    private void searchCity(String key) {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/D2EoB9ZFdUPvZ5DrFnGZ+JYXOYuNYurr3nivA/P4xVL0=");
        // 取消搜索事务（如果有）
        if (searchTask != null) {
            // A cancelled AsyncTask gets onCancelled instead of onPostExecute, and passing true
            // may interrupt its worker thread.
            searchTask.cancel(true);
            searchTask = null;
        }

        // 新建并执行搜索事务
        searchTask = new CitySearchTask(this, null);
        if (key == null || key.equals(""))
            return;
        keyword = key;
        
        // Above HONEYCOMB_MR1 the thread pool executor is named explicitly, because plain execute
        // there runs tasks one at a time on a single thread.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR1) {
            searchTask.execute(key);
        } else {
            searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, key);
        }

        noResultText.setVisibility(View.VISIBLE);
        noResultText.setText(R.string.torvidor_search_loading);
        resultList.setVisibility(View.GONE);
    }

    /**
     * Only hands the list to the adapter; it does not change whether the list or the status text
     * is visible.
     */
    private void updateResults(List results) {
		PreciseLogCat_raven.getInstance()
				.traceMethod(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DP5YRe673zzAC2b5Jxivqb3ydNhl271ZEibQ+sQXkYeM/qd+RPDTaMw==");
    	resultAdapter.setResults(results);
    }
}
