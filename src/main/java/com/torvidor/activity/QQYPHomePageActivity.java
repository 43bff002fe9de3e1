/*
 * Runs the yellow-pages home screen in one of two modes chosen by the "jump_other" intent extra: a
 * full home page (search bar, life-service header and business list) or a bare pass-through that
 * only opens one business's detail screen. onCreate builds the views, then registerListeners
 * attaches fixed listener objects to the city config, city list and location helpers and asks each
 * for data; listener classes call back in through the static accessors. loadFlags collects one bit
 * per finished load, and autoSwitchCity acts only once all three bits are set. A city change comes
 * from QQYPCityActivity or the switch dialog, after which onCityChangeResult refreshes the page;
 * onDestroy detaches the same listener objects and drops pending handler work.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.torvidor.data.HYHomePageRecordSe;
import com.torvidor.data.HYHomePageRecordSe$BusinessInfo;
import com.torvidor.searchdata.QQYPFromNetData;
import com.torvidor.utils.HYHomeSeAdapter;
import com.torvidor.utils.HYHomeWaitingAdapter;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.torvidor.utils.VisibleUtil;
import com.torvidor.utils.YPDialogFactory;
import com.torvidor.utils.YPTheme;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.aio.AIOUtils;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.widget.QQToast;
import com.tencent.qphone.base.util.QLog;
import com.tencent.util.MqqWeakReferenceHandler;
import com.tencent.widget.XListView;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HYLocationInfo;
import cooperation.huangye.utils.MultiAsyncDataHelper;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import mqq.os.MqqHandler;

import unnamed.CityConfigCheckTask;
import unnamed.CityItemClickListener;
import unnamed.CityListLoadListener;
import unnamed.CityPickClickListener;
import unnamed.ExpandTouchAreaTask;
import unnamed.HomeAnimationEndListener;
import unnamed.HomeCityListListener;
import unnamed.HomeDataListener;
import unnamed.HomeDelayedLoadTask;
import unnamed.HomeDialogDismissListener;
import unnamed.HomeOffsetAnimationListener;
import unnamed.HomePageClickListener;
import unnamed.HomeSingleDataListener;

/**
 * 黄页首页Activity
 */
public class QQYPHomePageActivity extends HYBaseActivity implements
		Handler.Callback, View.OnClickListener
{
	public static String TAG = "QQYPHomePageActivity";

	/**
	 * Request code for QQYPCityActivity; onActivityResult accepts a pick only when it carries this
	 * code together with result code 0x6D.
	 */
	private static int REQUEST_CITY = 100;

	// 数据加载完成标示
	private static int FLAG_CITY_LOADED = 0x01;
	private static int FLAG_DATA_LOADED = 0x10;
	private static int FLAG_HOME_LOADED = 0x100;

	/**
	 * Combined mask 0x111; autoSwitchCity needs loadFlags to equal it exactly, so all three bits
	 * 0x001, 0x010 and 0x100 must be set.
	 */
	private static int FLAG_ALL_LOADED = FLAG_CITY_LOADED | FLAG_DATA_LOADED
			| FLAG_HOME_LOADED;

	/**
	 * Built only in full-page mode and null in pass-through mode, so any use must sit on the
	 * full-page path.
	 */
	QQYPSearchBar searchBar;

	private XListView listView;
	/**
	 * Placeholder adapter shown while no home page record is cached; it also exists only in
	 * full-page mode, which is why onHomeConfigResult checks jumpOther before touching it.
	 */
	private HYHomeWaitingAdapter waitingAdapter;
	/**
	 * Parent of the title view; showSearchResult slides this whole container up by the title
	 * height.
	 */
	public View contentContainer;
	public View titleView;

	private Dialog searchResultDialog;
	private Dialog loadingDialog;
	/**
	 * Built lazily by showSwitchDialog and set back to null by releaseSwitchDialog.
	 */
	protected Dialog switchDialog;

	/**
	 * Created on first use by getHandler; onDestroy empties its queue and nulls it.
	 */
	private MqqHandler handler;

	LifeServiceViewController lifeServiceController;

	/**
	 * Name of the first recommended business, set by showRecommendBusiness and passed to
	 * QQYPFromNetData by showSearchResult; null until a recommendation resolves.
	 */
	String businessName;

	/**
	 * Bit set of finished loads: registerListeners resets it to 0, onHomeConfigResult ORs in 0x01,
	 * and getFlagHomeLoaded and getFlagDataLoaded expose the other two bits to code outside the
	 * class.
	 */
	public int loadFlags = 0;
	public static int getFlagHomeLoaded()
	{
		return FLAG_HOME_LOADED;
	}

	/**
	 * Exposes FLAG_DATA_LOADED to code outside this class.
	 */
	public static int getFlagDataLoaded()
	{
		return FLAG_DATA_LOADED;
	}

	// 供监听器类访问的方法
	public static Dialog getLoadingDialog(QQYPHomePageActivity activity)
	{
		return activity.loadingDialog;
	}

	public static Dialog setLoadingDialog(QQYPHomePageActivity activity, Dialog dialog)
	{
		activity.loadingDialog = dialog;
		return dialog;
	}

	public static SingleAsyncDataHelper.DataListener getCityManagerListener(QQYPHomePageActivity activity)
	{
		return activity.cityManagerListener;
	}

	public static void openCityActivity(QQYPHomePageActivity activity)
	{
		activity.startCityActivity();
	}

	public static void requestSwitchDialog(QQYPHomePageActivity activity, int cityId, String cityName)
	{
		activity.showSwitchDialog(cityId, cityName);
	}

	public static void notifyCityChangeResult(QQYPHomePageActivity activity, boolean loaded)
	{
		activity.onCityChangeResult(loaded);
	}

	public static Dialog getSearchResultDialog(QQYPHomePageActivity activity)
	{
		return activity.searchResultDialog;
	}

	public static Dialog setSearchResultDialog(QQYPHomePageActivity activity, Dialog dialog)
	{
		activity.searchResultDialog = dialog;
		return dialog;
	}

	public static void notifyHomeConfigResult(QQYPHomePageActivity activity, boolean loaded)
	{
		activity.onHomeConfigResult(loaded);
	}

	/**
	 * Read from the "jump_other" extra; true selects pass-through mode, in which the list, search
	 * bar, adapters and life-service header are never created.
	 */
	boolean jumpOther = false;

	/**
	 * Lazily builds a handler on the main looper with this activity as its callback; handleMessage
	 * here returns false for every message, and the code shown only posts Runnables through it.
	 */
	private MqqHandler getHandler()
	{ 
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtKhxBf3wj9dLbRBtMY0dRKQ==");
		if (handler == null)
		{
			handler = new MqqWeakReferenceHandler(Looper.getMainLooper(), this);
		}
		return handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtwbfLgcV9M7hjg63OVMNiUC7CGq1gjpVH");
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Defaults to false, so a launch without the extra builds the full home page.
		jumpOther = intent.getBooleanExtra("jump_other", false);
		if (jumpOther) {
			getWindow().setBackgroundDrawableResource(
					R.drawable.phone_title_url_text_bg);
			// The platform title view is looked up by name in the "android" package; if the window
			// has no such view, nothing is hidden.
			int androidTitleId = Resources.getSystem().getIdentifier("title",
					"id", "android");
			View title = getWindow().getDecorView()
					.findViewById(androidTitleId);
			if (title != null) {
				VisibleUtil.setGone(title);
			}
			// A jump arriving within MIN_CLICK_INTERVAL of the last accepted one finishes at once
			// and returns before registerListeners, so this instance attaches no helper listeners.
			if (QQYPJumpAction.isFrequentClick()) {
				finish();
				return;
			}

		} else {
			setContentView(R.layout.qq_yellowpage_home_page);
			setTitleLayout(R.string.yp_home_title);
			if (leftView != null) {
				leftView.setContentDescription(getString(R.string.yellow_pages_lefttopbtn_description));
			}
			rightViewText
					.setContentDescription(getString(R.string.yellow_pages_righttopbtn_description));
			rightViewText.setOnClickListener(this);
			listView = (XListView) findViewById(R.id.huangyehomelist);
			listView.setCacheColorHint(0);
			searchBar = new QQYPSearchBar(this, listView);
			
			String cityName = appInterface.getCityManagerHelper()
					.getCurrentCityName();

			searchBar.locationView.setContentDescription(cityName);
			searchBar.locationView.setText(cityName);
			searchBar.locationView.setOnClickListener(new HomePageClickListener(this));
			searchBar.searchEdit.setOnClickListener(this);
			searchBar.searchEdit.setContentDescription("电话黄页搜索栏，连按两次来编辑");
			// The search bar is added as the first header and the life-service view second, so the
			// search bar sits above it in the list.
			listView.addHeaderView(searchBar.root);
			// 50 dp converted to pixels for the current screen density, applied equally on all
			// four sides of the city label.
			int touchExtent = AIOUtils.dpToPx(50, getResources());
			expandTouchArea(searchBar.locationView, touchExtent, touchExtent, touchExtent, touchExtent);

			titleView = findViewById(R.id.yp_home_page_title);
			contentContainer = (View) titleView.getParent();
			((TextView) findViewById(R.id.title))
					.setText(R.string.app_vip_qq_yellow_page);
			View lifeServiceView = getLayoutInflater().inflate(
					R.layout.qq_yellowpage_home_lifeservice_layout, listView,
					false);
			lifeServiceController = new LifeServiceViewController(appInterface,
					this, lifeServiceView);
			lifeServiceController.addView(listView);
			listView.addHeaderView(lifeServiceView);
			waitingAdapter = new HYHomeWaitingAdapter(this);
			waitingAdapter.showIcon();
			// A cached record for the current city lets the page render at once; otherwise the
			// waiting adapter is shown, the list is made non-clickable and retryRunnable is posted
			// 200 ms later.
			if (appInterface.getCityConfigFileHelper().getHomePageRecord() != null) {
				searchBar.show();
				rightViewText.setVisibility(View.VISIBLE);
				this.fillHomeList();
				listView.setClickable(true);
				this.showRecommendBusiness();
			} else {
				searchBar.makeInvisible();
				rightViewText.setVisibility(View.INVISIBLE);
				listView.setAdapter(waitingAdapter);
				waitingAdapter.notifyDataSetChanged();
				listView.setClickable(false);
				getHandler().postDelayed(retryRunnable, 200);
			}
		}
		// Both reports fire only for the full home page, never in pass-through mode.
		if (!jumpOther)
		{
			ReportItem item = new ReportItem();
			item.page = "homePage";
			item.action = "clickHomepageEntry";
			QualityReportUtil.reportQuality(appInterface, item);
		}
		if (YPTheme.isThemeActive() && !jumpOther) {
			ReportController.reportClickEvent(null, "CliOper", "", "",
					"0X8005F98", "0X8005F98", 0, 0, "", "", "", "");
		}
		appInterface.getQQTorvidorHandler().loadConfig();
		// Unlike the reports above, config loading and listener registration run in both modes.
		registerListeners();// 注册
	}
	
	/**
	 * Posts ExpandTouchAreaTask to the parent's queue, so the work runs on a later pass rather
	 * than during the caller; paramView must already have a View parent, or the cast or post
	 * fails.
	 */
	public static void expandTouchArea(View paramView, int up, int down,
			int left, int right) {
		PreciseLogCat_raven.a()
				.a("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt2ER/7aIGa4FoVcD9HPlCXU/CNMGytHnKVm1LxfSIZRR6ud+klgojcB+IcA4hNzqR");
		View view = (View) paramView.getParent();
		view.post(new ExpandTouchAreaTask(paramView, up, down, left, right));
	}

	private void startCityActivity()
	{
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt33FD4zwk5/MFGU2Hew6NDg==");
		Intent intent = new Intent(this, QQYPCityActivity.class);
		// The pick comes back through onActivityResult under REQUEST_CITY.
		startActivityForResult(intent, REQUEST_CITY);
	}

	private void fillHomeList()
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtbFbl2kGd14WJTb4AzMIONC7CGq1gjpVH");
		// Needs a non-null record for the current city, because mServiceOpInfos is read at the end
		// with no check; onCreate tests for the record before calling.
		HYHomePageRecordSe cityConfig = appInterface.getCityConfigFileHelper().getHomePageRecord();
		HYHomeSeAdapter homeAdapter = new HYHomeSeAdapter(this.appInterface, this);
		homeAdapter.setPageRecord(cityConfig);
		homeAdapter.setSubtitle(appInterface.getCityConfigFileHelper().getFeedbackUrl());
		listView.setAdapter(homeAdapter);
		homeAdapter.notifyDataSetChanged();
		lifeServiceController.setInfos(cityConfig.mServiceOpInfos);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtHlMAo5Dfs41NOuJmivOO7+6sk2Iz9Gad+E+oyLNwBkQuwhqtYI6VRw==");
		super.onActivityResult(requestCode, resultCode, data);
		// Only a pick returned with result code 0x6D (109) triggers a change; any other result
		// does nothing. A missing "cityid" extra yields 0.
		if (requestCode == REQUEST_CITY && resultCode == 0x6D)
		{
			int cid = data.getIntExtra("cityid", 0);
			// A loading dialog still held is reused; onCityChangeResult dismisses it and sets it
			// back to null.
			if (loadingDialog == null)
			{
				loadingDialog = new QQYPCityLoading(this);
			}
			loadingDialog.show();
			appInterface.getCityManagerHelper().changeCity(cid, cityManagerListener);

			ReportController.reportClickEvent(null, "CliOper", "", "",
					"0X8005F75", "0X8005F75", 0, 0, "", "", "", "");
		}
	}

	/**
	 * These listener fields are built before onCreate runs, and the same objects are passed to the
	 * add, request and remove calls, so the removals in onDestroy match what was registered.
	 */
	private SingleAsyncDataHelper.DataListener locationListener = new HomeSingleDataListener(this);

	void showRecommendBusiness(){
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtGt3PQ3WGOKk8YeLByb/2PS7CGq1gjpVH");
		// Only the first recommended id is used, and its name is shown only if that business is
		// already stored in getHYRecordProxy; otherwise businessName and the tip keep their
		// previous values.
		HYHomePageRecordSe$BusinessInfo[] rbid = appInterface.getCityConfigFileHelper().getHomePageRecord().mRecommends;
		if (rbid != null && rbid.length > 0) {
			HYBusinessInfo info = appInterface.getHYRecordProxy().getBusinessInfo(rbid[0].id);
			if (info != null) {
				businessName = info.name;
				searchBar.tipsView.setText(businessName);
			}
		}
	}
	
	/**
	 * 根据城市名判断是否切换城市；
	 * 
	 */
	public void autoSwitchCity()
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtuwwpBQg0Xs3QYtqK4YDhEi7CGq1gjpVH");
		// Example: with loadFlags at 0x011 nothing happens; only a call made once all three bits
		// read 0x111 in full-page mode goes on.
		if (loadFlags == FLAG_ALL_LOADED && !this.jumpOther)
		{
			HYLocationInfo locationInfo = (HYLocationInfo) appInterface.getLocationHelper().getData();
			if (locationInfo == null)
			{
				return;
			}
			String cityName = locationInfo.city;
			// A located city missing from the loaded city list maps to id 0 and stops the switch
			// here.
			int cityId = appInterface.getCityListHelper().getCityId(cityName);
			if (cityId == 0)
			{
				QLog.d(TAG, 1, "cannot get cityId by cityName.");
				return;
			}
			// Example: current city 1, located city 2, so a prompt is queued, unless
			// getCanceledCityId() also returns 2, in which case the user is not asked again.
			int oldId = appInterface.getCityManagerHelper().getCanceledCityId();
			if (cityId != appInterface.getCityManagerHelper().getCurrentCityId())
			{
				if (cityId != oldId)
				{
					// Posted with zero delay, so the task runs on a later main-loop pass after
					// this call returns, and is dropped if onDestroy empties the handler first.
					getHandler().postDelayed(new HomeDelayedLoadTask(this, cityId, cityName), 0);
				}
			}
		}
	}

	public void releaseSwitchDialog()
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtmFtR8mmB81LLwTl8UYWwl8oEHUJEldKjnivA/P4xVL0=");
		// A dialog that was built but is not showing is kept, so the next showSwitchDialog reuses
		// it.
		if (switchDialog != null && switchDialog.isShowing())
		{
			switchDialog.dismiss();
			switchDialog = null;
		}
	}

	// 显示切换城市弹窗
	private void showSwitchDialog(int cityId, String cityName)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtcnRUk5nv5zOsMK3MmmiGb7F8A61VAVPB");
		// Skips the dialog once the activity is destroyed, since a dialog cannot be shown over a
		// destroyed window.
		if (!destroyed)
		{
			CityItemClickListener itemListener = new CityItemClickListener(this, cityId);
			CityPickClickListener listener = new CityPickClickListener(this, cityId);
			String message = "系统检测到你在" + cityName + "，是否切换？";
			// Built once and reused until releaseSwitchDialog clears it. cityId and cityName take
			// effect only when the dialog is built.
			if (switchDialog == null)
			{
				switchDialog = YPDialogFactory.createDialog(this, null, "取消", listener, "确定", itemListener, message);
				switchDialog.setCanceledOnTouchOutside(false);
			}

			switchDialog.show();
		}
	}

	private void onCityChangeResult(boolean loaded)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt5X1607IzFSl+NVeGL6yuI1DYBeh5D4lhuAHy3KysVHY=");
		// The loading dialog is dropped on both outcomes, so the next city pick builds a fresh
		// QQYPCityLoading.
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (!loaded)
		{
			// On failure the page keeps the old city's data and shows a two-second toast below the
			// title bar.
			QQToast qQToast = new QQToast(this);
			qQToast.setToastMsg("城市切换失败");
			qQToast.setDuration(2000);
			qQToast.show(this.getTitleBarHeight());
		}
		else
		{
			// On success the labels take the new current city's name, then the recommendation is
			// refreshed and the list rebuilt from the new city's record.
			listView.setClickable(true);
			searchBar.locationView.setText(appInterface.getCityManagerHelper().getCurrentCityName());
			searchBar.locationView.setContentDescription(appInterface.getCityManagerHelper().getCurrentCityName());

			searchBar.searchEdit.setContentDescription(
					appInterface.getCityManagerHelper().getCurrentCityName() + "搜索栏，连按两次来编辑");
			showRecommendBusiness();
			this.fillHomeList();
		}
	}

	@Override
	protected void onDestroy()
	{
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt7MYlSD4mcMWDHjyLG/NP+w==");
		super.onDestroy();
		// Removes the same listener objects that registerListeners added.
		appInterface.getLocationHelper().removeListener(locationListener);
		appInterface.getCityConfigFileHelper().removeListener(Integer.valueOf(configCityId), configListener);
		appInterface.getCityManagerHelper().removeListener(cityManagerListener);
		appInterface.getCityListHelper().removeListener(cityListListener);

		// Clears retryRunnable and any pending HomeDelayedLoadTask, so neither touches views after
		// destruction.
		if (handler != null)
		{
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
		// Null in pass-through mode, which never builds the life-service header.
		if(lifeServiceController != null)
		{
			lifeServiceController.release();
		}
	}

	private void onHomeConfigResult(boolean loaded)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt7SUaIoJsG9xo90Fb+qIu8wcfECUuOqcst7iUn6a9Zr0=");
		if (!jumpOther)
		{
			waitingAdapter.stopWaiting();
		}
		// Four outcomes: loaded in pass-through mode opens the business; loaded in full mode
		// reveals the page and may switch city; failed in pass-through mode finishes; failed in
		// full mode leaves the placeholder with loading turned off.
		if (loaded)
		{
			if (jumpOther)
			{
				openBusinessDetail();
			}
			else
			{
				searchBar.show();
				VisibleUtil.setVisible(rightViewText);
				this.fillHomeList();
				listView.setClickable(true);
				this.showRecommendBusiness();
				// Bit 0x01 is set before autoSwitchCity, so its gate can pass at once if the other
				// two bits are already set.
				loadFlags = loadFlags | FLAG_CITY_LOADED;
				autoSwitchCity();
			}
		}
		else
		{
			if (jumpOther)
			{
				QLog.e(TAG, 1, "get home page config failed.");
				finish();
			}
			else
			{
				waitingAdapter.setLoading(false);
				waitingAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Forwards "key_torvidor_business_se_id" as "business_id", then finishes so this pass-through
	 * screen leaves the back stack. A business not stored yet is fetched, saved and opened by
	 * QQYPJumpAction, which then finishes this screen.
	 */
	private void openBusinessDetail()
	{
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PteknWYWGpOjatRnY+AwJBjA==");
		String id = getIntent().getStringExtra(
				"key_torvidor_business_se_id");
		if (appInterface.getHYRecordProxy().getBusinessInfo(id) == null)
		{
			// Message what=2 with arg2=1 reaches QQYPJumpAction.handleMessage as
			// onRequestResult(true), which starts the network request on the main looper.
			new QQYPJumpAction(this, id).handler.obtainMessage(2, 0, 1).sendToTarget();
			return;
		}
		Intent intent = new Intent(this, QQYPBusinessDetailInfoActivity.class);
		intent.putExtra("business_id", id);
		startActivity(intent);
		finish();
	}

	private void registerListeners()
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtFNZzYMtkKFmxqlBINUqwQMxRscquykUN");
		// Reset first, so bits from an earlier registration cannot satisfy the all-loaded check.
		this.loadFlags = 0;
		// The config listener is keyed by the city id current at registration; onDestroy removes it
		// under the same id, even after a city switch.
		configCityId = appInterface.getCityManagerHelper().getCurrentCityId();
		appInterface.getCityConfigFileHelper().addListener(configCityId, configListener);
		// Each helper gets its listener added for later updates and is also asked for current data
		// through that same listener.
		appInterface.getCityConfigFileHelper().requestRecord(appInterface.getCityManagerHelper().getCurrentCityId(), configListener);
		appInterface.getCityListHelper().addListener(cityListListener);
		appInterface.getCityListHelper().startCityListLoad(cityListListener);
		appInterface.getLocationHelper().addListener(locationListener);
		appInterface.getLocationHelper().requestData(locationListener);
	}

	@Override
	public boolean handleMessage(Message message)
	{
		PreciseLogCat_raven.a()
				.a(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pto8qRw9E42h2llJ0OdwdLlP96xmVdDNyd");
		// No message is consumed here.
		return false;
	}

 
	@Override
	public void onClick(View paramView)
	{
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0Pt20tcIVj3rpciUH8f6AH8iw==");
		// The keyboard is hidden before the switch, even for clicks on other ids.
		searchBar.hideKeyboard();
		switch (paramView.getId())
		{
		case R.id.et_search_keyword:
			showSearchResult();
			break;
		case R.id.ivTitleBtnRightText:
			startActivity(new Intent(this, QQYPRecentBusinessListActivity.class));
			break;
		default:
			break;
		}
	}

	// 显示搜索结果页面
	private void showSearchResult()
	{
		PreciseLogCat_raven.a()
				.a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXU38CMNLuzXAA==");
		// Runs only while no dialog exists and bit 0x01 is set; once built, searchResultDialog
		// stays non-null unless setSearchResultDialog replaces it, so repeated taps in the
		// meantime do nothing.
		if (searchResultDialog == null && (loadFlags&FLAG_CITY_LOADED) != 0)
		{
			// businessName may still be null here when no recommended business was found.
			QQYPFromNetData data = new QQYPFromNetData(this.appInterface, -1, businessName, null);
			searchResultDialog = new QQYPSearchResultDialog(this, this.appInterface, data);
			searchResultDialog.setCanceledOnTouchOutside(true);

			// Example: with a 96 px title, upAnimation moves the container from 0 to -96 over 200
			// ms and fillAfter keeps it there; downAnimation, handed to the dismiss listener, runs
			// from -96 back to 0.
			int titleHeight = titleView.getHeight();
			TranslateAnimation upAnimation = new TranslateAnimation(0.0F, 0.0F, 0, -titleHeight);
			upAnimation.setDuration(200L);
			upAnimation.setFillAfter(true);
			TranslateAnimation downAnimation = new TranslateAnimation(0.0F, 0.0F, -titleHeight, 0.0F);
			downAnimation.setDuration(200L);
			upAnimation.setAnimationListener(new HomeAnimationEndListener(this));
			downAnimation.setAnimationListener(new HomeOffsetAnimationListener(this, titleHeight));
			searchResultDialog.setOnDismissListener(new HomeDialogDismissListener(this, titleHeight, downAnimation));
			// This method builds the dialog, attaches its listeners and starts the slide, but
			// never calls show() itself.
			contentContainer.startAnimation(upAnimation);
		}
	}

	private SingleAsyncDataHelper.DataListener cityListListener = new CityListLoadListener(this);
	private SingleAsyncDataHelper.DataListener cityManagerListener = new HomeCityListListener(this);

	private MultiAsyncDataHelper.DataListener configListener = new HomeDataListener(this);
	private int configCityId;
	/**
	 * Posted by onCreate 200 ms after start when no home record is cached.
	 */
	private Runnable retryRunnable = new CityConfigCheckTask(this);
}
