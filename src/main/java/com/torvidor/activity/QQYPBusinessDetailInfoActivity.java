package com.torvidor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.widget.AsyncImageView;
import com.torvidor.app.TorvidorObserver;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.torvidor.utils.TimeoutProgressDialog;
import com.torvidor.utils.VisibleUtil;
import com.torvidor.utils.YPTheme;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.QQBrowserActivity;
import com.tencent.mobileqq.profile.DataTag;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.widget.BounceScrollView;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.BubblePopupWindow;
import com.tencent.widget.immersive.ImmersiveUtils;

import cooperation.c2b.C2BBrowserActivity;
import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;
import cooperation.huangye.utils.SingleAsyncDataHelper;

import unnamed.DetailRequestRunnable;
import unnamed.DetailDataListener;
import unnamed.DetailObserver;
import unnamed.DetailClickListener;
import unnamed.DetailLongClickListener;
import unnamed.ConfigDispatchTask;
import unnamed.ConfigDispatchAltTask;
import unnamed.FollowBroadcastReceiver;

/**
 * Detail page for one business looked up by the "business_id" extra. Clicks are routed by the
 * DataTag type set on each view: 4 phone, 8 message, 12 website, 20 QQ call.
 */
public class QQYPBusinessDetailInfoActivity extends HYBaseActivity
  implements View.OnClickListener
{
  /**
   * Both fields are static, so the one-second launch throttle in onCreate applies across all
   * instances of this activity, not per instance.
   */
  static String LOCK = "lock";
  static long lastClickTime;
  public static String TAG = "QQYPBusinessDetailInfoActivity";
  FollowBroadcastReceiver actionReceiver;
  public HYBusinessInfo businessInfo;
  public BubblePopupWindow popupWindow;
  BounceScrollView scrollView;

  View currentTitle;
  LinearLayout addressView;
  LinearLayout hotlineView;
  LinearLayout websiteView;
  LinearLayout buttonContainer;
  LinearLayout historyView;
  public LinearLayout nearbyView;
  AsyncImageView photoWall;
  TimeoutProgressDialog progressDialog;
  View hotlineInfoContainer;
  View addressInfoContainer;
  View nearbyInfoContainer;
  public boolean fromCallHistory = false;

  SingleAsyncDataHelper.DataListener nearbyListener = new DetailDataListener(this);

  private View.OnClickListener categoryType = new DetailClickListener(this);

  private View.OnLongClickListener longClickListener = new DetailLongClickListener(this);
  private TorvidorObserver observer = new DetailObserver(this);

  public QQYPBusinessDetailInfoActivity()
  {
    this.popupWindow = null;
  }

  private void scheduleDetailRequest()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUXkAzc5Xlk4vsHsH/6+mt9IK/2MNgQ1AQ=");


    if (this.businessInfo != null)
    {
      String str = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
      if (str != null)
      {
        Handler localHandler = new Handler();
        Runnable localRunnable = new DetailRequestRunnable(this, str);
        localHandler.postDelayed(localRunnable, 1000L);
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWePUscf3mKaO7AEk2mhPWil6HorICYViA=");


    // The throttle runs before the observer and receiver are registered, so a dropped launch
    // finishes with neither attached. onDestroy still runs removeObserver and removeListener for
    // it, and skips unregisterReceiver because actionReceiver is null.
    super.onCreate(paramBundle);
    // a second launch within one second is dropped
    synchronized (LOCK)
    {
      long l1 = System.currentTimeMillis();
      long l2 = l1 - lastClickTime;
      if (l2 < 1000L)
      {
        finish();
        return;
      }
      // The time is only stored when a launch is accepted. Launches at 0 ms, 600 ms and 1200 ms
      // keep the first and third: 1200 minus 0 is not under 1000.
      lastClickTime = l1;
    }
    // The observer is added before the intent check, so a launch that then fails to load still
    // relies on onDestroy to remove it.
    this.appInterface.addObserver(this.observer);
    setContentViewNoTitle(R.layout.qq_yellowpage_business_detail_info);
    initViews();
    // This returns false when there is no intent, no "business_id" extra, or no stored record for
    // that id. Every step below assumes businessInfo is set.
    if (!loadBusinessFromIntent())
    {
      finish();
      return;
    }
    scheduleDetailRequest();
    // The follow flag drives both the history row in bindBusinessInfo and the one-or-two-button
    // layout in setupButtons.
    boolean bool = false;
    if (this.businessInfo != null)
      bool = this.businessInfo.isFollow();
    bindBusinessInfo(bool);
    setupButtons(bool);
    getWindow().setBackgroundDrawable(null);
    RelativeLayout localRelativeLayout = (RelativeLayout)super.findViewById(R.id.title_layout);
    // The title bar is pushed down by the status-bar height and the photo wall grows by the same
    // amount, so the header image still fills the area behind the status bar. With a 72 px bar,
    // topMargin becomes 72 and the image height grows by 72.
    if ((customTitleBar) && (ImmersiveUtils.isSupporImmersive() == 1))
    {
      int i = getStatusBarHeight();
      RelativeLayout.LayoutParams localLayoutParams2 = (RelativeLayout.LayoutParams)localRelativeLayout.getLayoutParams();
      localLayoutParams2.topMargin = i;
      localRelativeLayout.setLayoutParams(localLayoutParams2);
      ImageView localImageView = (ImageView)super.findViewById(R.id.info_card_photowall);
      FrameLayout.LayoutParams localLayoutParams1 = (FrameLayout.LayoutParams)localImageView.getLayoutParams();
      localLayoutParams1.height += i;
      localImageView.setLayoutParams(localLayoutParams1);
    }
    setRightButton(R.string.yellow_pages_correction, this);
    if (!this.businessInfo.hasDetail)
      this.appInterface.getProtoHelper().requestBusinessInfo(this.businessInfo.bId);
    if (YPTheme.isThemeActive())
      reportOper("0X8005F99");
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.tencent.mobile.qq.action.hycontroluiready");
    localIntentFilter.addAction("com.tencent.mobile.qq.action.voicecall.failed");
    localIntentFilter.addAction("tencent.video.v2q.ypc2b.failEnter.asIsInviting");
    // The receiver is created only here, at the end of a successful onCreate. That is why
    // onDestroy checks it for null.
    this.actionReceiver = new FollowBroadcastReceiver(this, null);
    super.registerReceiver(this.actionReceiver, localIntentFilter);
  }



  @Override
  protected void onDestroy()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUTf95DBDQENaqCPNOeHHVH");


    super.onDestroy();
    this.appInterface.removeObserver(this.observer);
    this.appInterface.getNearbyHelper().removeListener(this.nearbyListener);
    if (this.actionReceiver != null)
      super.unregisterReceiver(this.actionReceiver);
    // The dialog is dismissed here so it does not outlive the activity's window.
    dismissProgress();
  }



  @Override
  protected void onResume()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWl/SmG8PLdECW31h3Abf1k");


    super.onResume();
  }

  boolean loadBusinessFromIntent()
  {
    boolean bool = false;
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUWJhfVobG4fmCrxLO8lEkJnivA/P4xVL0=");


    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      String str1 = localIntent.getStringExtra("business_id");
      if (str1 != null)
      {
        this.businessInfo = this.appInterface.getHYRecordProxy().getBusinessInfo(str1);
        if (this.businessInfo == null)
        {
          if (QLog.isColorLevel())
            QLog.d(TAG, 2, "business not found. bid=" + str1);
        }
        else
        {
          // Only the presence of "clickPos" matters, not its value. It marks a launch from the
          // call history, which adds extra reports on call clicks.
          String str2 = localIntent.getStringExtra("clickPos");
          if (str2 != null)
          {
            ReportItem localReportItem = new ReportItem();
            localReportItem.page = "callHistoryPage";
            localReportItem.category = this.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(this.businessInfo.sub_cat_id);
            localReportItem.businessName = this.businessInfo.name;
            localReportItem.module = "callHistoryPage";
            localReportItem.action = "click";
            localReportItem.city = this.appInterface.getCityManagerHelper().getCurrentCityName();
            QualityReportUtil.reportQuality(this.appInterface, localReportItem);
            this.fromCallHistory = true;
          }
          bool = true;
        }
      }
    }
    return bool;
  }

  public int getStatusBarHeight()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvX1j2pFZzI0g+Ffzxef9xzaHCwb9hZXXSQ=");


    Rect localRect = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
    // The visible frame's top can read 0, for example before the window is laid out. In that case
    // the platform's status_bar_height dimension is read by reflection instead.
    int i = localRect.top;
    if (i == 0)
    {
      // fall back to the system status bar dimension
      try
      {
        Class<?> localClass = Class.forName("com.android.internal.R$dimen");
        Object localObject = localClass.newInstance();
        int j = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
        // The reflected field holds a resource id, not a size, so it still has to be resolved to
        // pixels. If any exception is caught, the method returns 0.
        i = getResources().getDimensionPixelSize(j);
      }
      catch (ClassNotFoundException localClassNotFoundException)
      {
        localClassNotFoundException.printStackTrace();
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        localIllegalAccessException.printStackTrace();
      }
      catch (InstantiationException localInstantiationException)
      {
        localInstantiationException.printStackTrace();
      }
      catch (NumberFormatException localNumberFormatException)
      {
        localNumberFormatException.printStackTrace();
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        localIllegalArgumentException.printStackTrace();
      }
      catch (SecurityException localSecurityException)
      {
        localSecurityException.printStackTrace();
      }
      catch (NoSuchFieldException localNoSuchFieldException)
      {
        localNoSuchFieldException.printStackTrace();
      }
    }
    return i;
  }

  private void initViews()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUEQ/Oyk/cxX54ct8A6ZKjZ");


    this.hotlineView = ((LinearLayout)findViewById(R.id.hotline));
    // Each row has its own info_container child, so these lookups must be scoped to the row and
    // not made on the activity.
    this.hotlineInfoContainer = this.hotlineView.findViewById(R.id.info_container);
    this.hotlineView.setOnClickListener(this.categoryType);
    this.hotlineView.setLongClickable(true);
    this.hotlineView.setOnLongClickListener(this.longClickListener);
    this.websiteView = ((LinearLayout)findViewById(R.id.website));
    this.websiteView.setOnClickListener(this.categoryType);
    this.websiteView.setLongClickable(true);
    this.websiteView.setOnLongClickListener(this.longClickListener);
    this.currentTitle = findViewById(R.id.divider_line);
    this.addressView = ((LinearLayout)findViewById(R.id.address));
    this.addressInfoContainer = this.addressView.findViewById(R.id.info_container);
    this.addressView.setOnClickListener(this.categoryType);
    this.nearbyView = ((LinearLayout)findViewById(R.id.nearby));
    this.nearbyInfoContainer = this.nearbyView.findViewById(R.id.info_container);
    this.nearbyView.setOnClickListener(this.categoryType);
    this.historyView = ((LinearLayout)findViewById(R.id.history));
    this.historyView.setOnClickListener(this.categoryType);
    findViewById(R.id.support).setOnClickListener(this);
  }

  public void updateDividerVisibility()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWvNab4/jkY0APCqUxMKFzPlm6VzccGiLc=");


    // The divider shows if any of address, nearby or history is visible. Website and hotline rows
    // do not count.
    if ((!VisibleUtil.isVisible(this.addressView)) && (!VisibleUtil.isVisible(this.nearbyView)) && (!VisibleUtil.isVisible(this.historyView)))
      VisibleUtil.setGone(this.currentTitle);
    else
      VisibleUtil.setVisible(this.currentTitle);
  }

  public void bindBusinessInfo(boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXVQXh35h4H+EmEptUkzcyZf3x+05agMs9AwfE+2nQyHQ==");


    // The null checks mean a repeated bind reuses the scroll view and photo wall and does not
    // configure them twice.
    if (this.scrollView == null)
    {
      this.scrollView = ((BounceScrollView)findViewById(R.id.common_xlistview));
      this.scrollView.setVerticalScrollBarEnabled(false);
      this.scrollView.mScrollFlag = 1;
    }
    if (this.photoWall == null)
    {
      this.photoWall = ((AsyncImageView)this.scrollView.findViewById(R.id.info_card_photowall));
      this.photoWall.setIsDrawRound(false);
      this.photoWall.setIsDownloadMobile(false);
      this.photoWall.setAsyncClipSize(this.photoWall.getWidth(), this.photoWall.getHeight());
      DisplayMetrics localDisplayMetrics = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
      this.photoWall.setDisplayMetrics(localDisplayMetrics);
    }
    // The category color lookup can throw NumberFormatException. In that case the default drawable
    // falls back to black.
    try
    {
      int m = this.businessInfo.sub_cat_id;
      this.photoWall.setDefaultColorDrawable(this.appInterface.getCityConfigFileHelper().getCategoryColor(m));
    }
    catch (NumberFormatException localNumberFormatException1)
    {
      this.photoWall.setDefaultColorDrawable(Color.parseColor("#000000"));
    }
    String str1 = this.businessInfo.logoUrl;
    if (TextUtils.isEmpty(str1))
    {
      // This placeholder stays if the category icon lookup throws. The face image below still gets
      // the raw, possibly empty, logoUrl and not this substitute.
      str1 = "http://null";
      try
      {
        int k = this.businessInfo.sub_cat_id;
        String str3 = this.appInterface.getCityConfigFileHelper().getCategoryIcon(k);
        str1 = this.appInterface.getCityConfigFileHelper().getImageUrl(str3);
      }
      catch (NumberFormatException localNumberFormatException2)
      {
        // keep the placeholder url
      }
    }
    ImageView localImageView1 = (ImageView)findViewById(R.id.mask_image_view);
    this.photoWall.setMaskImage(localImageView1);
    this.photoWall.setAsyncImage(str1);
    TextView localTextView1 = (TextView)this.scrollView.findViewById(R.id.info_card_nick);
    localTextView1.setText(this.businessInfo.name);
    HuangyeImageUtils.loadImage((ImageView)this.scrollView.findViewById(R.id.info_card_face), this.businessInfo.logoUrl, true, true, this.businessInfo.name, 200, 200);
    TextView localTextView2 = (TextView)this.scrollView.findViewById(R.id.info_card_slogan);
    String str4 = this.businessInfo.slogan;
    // A nickname that wraps past one line hides the slogan, even when a slogan exists.
    if (localTextView1.getLineCount() > 1)
    {
      VisibleUtil.setGone(localTextView2);
    }
    else if ((str4 != null) && (str4.length() > 0))
    {
      VisibleUtil.setVisible(localTextView2);
      localTextView2.setText(str4);
    }
    else
    {
      VisibleUtil.setGone(localTextView2);
    }
    TextView localTextView3 = (TextView)this.hotlineView.findViewById(R.id.info);
    // Only the first number is shown. A null or empty phone array leaves the row's text as the
    // layout had it.
    if ((this.businessInfo.phone != null) && (this.businessInfo.phone.length > 0))
    {
      localTextView3.setText(this.businessInfo.phone[0].number);
      this.hotlineView.setContentDescription("服务电话" + this.businessInfo.phone[0].number);
    }
    ImageView localImageView2 = (ImageView)this.hotlineView.findViewById(R.id.arrow);
    localImageView2.setTag(new DataTag(4, null));
    localImageView2.setOnClickListener(this);
    String str5 = this.businessInfo.site;
    if ((str5 != null) && (!str5.equals("")))
    {
      VisibleUtil.setVisible(this.websiteView);
      TextView localTextView4 = (TextView)this.websiteView.findViewById(R.id.info);
      localTextView4.setText((str5.startsWith("http://")) || (str5.startsWith("HTTP://")) ? str5.substring("http://".length()) : str5);
      ImageView localImageView3 = (ImageView)this.websiteView.findViewById(R.id.arrow);
      localImageView3.setTag(new DataTag(12, null));
      localImageView3.setOnClickListener(this);
    }
    else
    {
      VisibleUtil.setGone(this.websiteView);
    }
    String str8 = this.businessInfo.locationInfo.address;
    if (TextUtils.isEmpty(str8))
    {
      VisibleUtil.setGone(this.addressView);
    }
    else
    {
      VisibleUtil.setVisible(this.addressView);
      ((TextView)this.addressView.findViewById(R.id.info)).setText(str8);
    }
    // Nearby data is fetched only when the business has a topic. The listener added here is
    // removed in onDestroy.
    if (!TextUtils.isEmpty(this.businessInfo.topic))
    {
      int i = this.businessInfo.sub_cat_id;
      String str9 = this.businessInfo.topic;
      this.appInterface.getNearbyHelper().setNearbyInfo2(i, str9, null);
      this.appInterface.getNearbyHelper().requestData(this.nearbyListener);
    }
    else
    {
      VisibleUtil.setGone(this.nearbyView);
    }
    if (paramBoolean)
      VisibleUtil.setVisible(this.historyView);
    else
      VisibleUtil.setGone(this.historyView);
    // This must run after the address, nearby and history visibilities are set above, because it
    // reads them.
    updateDividerVisibility();
  }

  public boolean hasSinglePhone()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvVKfSLupDWWjzcxugIRd0dWLsIarWCOlUc=");


    // Exactly one number dials directly. Zero or several open the number list dialog in onClick.
    return (this.businessInfo.phone != null) && (this.businessInfo.phone.length == 1);
  }

  public void setupButtons(boolean paramBoolean)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXd4220wjywn0Sr3hM1ZuJ5X2X3V4kNuCOeK8D8/jFUvQ==");


    this.buttonContainer = ((LinearLayout)findViewById(R.id.btns));
    // Clearing first keeps a rebuild from appending duplicates. The getChildAt(0) and
    // getChildAt(1) calls below rely on this order.
    this.buttonContainer.removeAllViews();
    View localView1 = View.inflate(this, R.layout.qq_profilecard_white_btn, null);
    // Zero width with weight 1 makes the buttons share the row equally. One LayoutParams object is
    // reused for both.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams.weight = 1.0F;
    localLayoutParams.rightMargin = getResources().getDimensionPixelSize(2131493006);
    this.buttonContainer.addView(localView1, localLayoutParams);
    if (paramBoolean)
    {
      View localView2 = View.inflate(this, 2130904375, null);
      this.buttonContainer.addView(localView2, localLayoutParams);
      setupButton(this.buttonContainer.getChildAt(0), 20, 2131370068, 2130841443, 2131370068);
      setupButton(this.buttonContainer.getChildAt(1), 8, 2131367930, 2130841448, 2131362024);
    }
    else
    {
      // Not followed: a known uin gives the QQ call button (type 20); otherwise the system call
      // button (type 4).
      boolean bool = false;
      if (this.businessInfo != null)
      {
        String str = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
        if (str != null)
          bool = true;
      }
      if (bool)
        setupButton(this.buttonContainer.getChildAt(0), 20, 2131370068, 2130841443, 2131370068);
      else
        setupButton(this.buttonContainer.getChildAt(0), 4, R.string.info_card_system_call, 2130841764, R.string.info_card_system_call);
    }
  }

  private void setupButton(View paramView, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvV1K3rMhLEwpRUkEr/ru/uAernfpJYKI3B6ud+klgojcJ4rwPz+MVS9");


    if (paramView != null)
    {
      // The tag goes on the text child, not on paramView, because onClick dispatches on the
      // clicked view's tag. The second id is a fallback for button layouts without R.id.txt.
      DataTag localDataTag = new DataTag(paramInt1, null);
      paramView.setVisibility(0);
      paramView.setContentDescription(getString(paramInt4));
      TextView localTextView1 = (TextView)paramView.findViewById(R.id.txt);
      if (localTextView1 == null)
        localTextView1 = (TextView)paramView.findViewById(2131302337);
      if (localTextView1 != null)
      {
        localTextView1.setText(paramInt2);
        localTextView1.setTag(localDataTag);
        localTextView1.setOnClickListener(this);
        localTextView1.setContentDescription(getString(paramInt4));
      }
    }
  }

  private void showProgress()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUni32ez2ZYZUfxFy8N0dMmLsIarWCOlUc=");


    // A single dialog instance is reused across calls.
    if (this.progressDialog == null)
      this.progressDialog = new TimeoutProgressDialog(this);
    this.progressDialog.show();
  }

  public void dismissProgress()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvU28sDzClpYGR3nrpCYd6MdzFGxyq7KRQ0=");


    if (this.progressDialog != null)
      this.progressDialog.dismiss();
  }

  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWo9wvESEt6BQEFvcnCXMFW");


    if (paramView != null)
    {
      // Tag dispatch and the title or support checks below are independent. A tagged view still
      // reaches them.
      if ((paramView.getTag() instanceof DataTag))
      {
        switch (((DataTag)paramView.getTag()).type)
        {
        case 4:
          if (hasSinglePhone())
          {
            this.appInterface.getQQTorvidorHandler().callBusiness(this, getTitleBarHeight(), this.businessInfo.bId, this.businessInfo.phone[0].number);
            reportClick("detailPagePhoneBtn", "clickAccessBtn");
            if (this.fromCallHistory)
              reportOper("0X800523B");
          }
          else
          {
            QQYPShowCallListDialog localQQYPShowCallListDialog = new QQYPShowCallListDialog(this.appInterface, this, this.businessInfo, getTitleBarHeight());
            localQQYPShowCallListDialog.setCanceledOnTouchOutside(true);
            localQQYPShowCallListDialog.show();
            reportOper("0X8005A20");
          }
          break;
        case 8:
          if (this.businessInfo != null)
          {
            String str5 = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
            if (str5 != null)
            {
              String str6 = this.businessInfo.name;
              this.appInterface.getQQTorvidorHandler().enterChat(str6, str5);
            }
          }
          reportClick("detailPageMsgBtn", "clickAccessBtn");
          break;
        case 12:
          if (this.businessInfo != null)
          {
            Intent localIntent2 = new Intent(getOutActivity(), C2BBrowserActivity.class);
            localIntent2.putExtra("portraitOnly", true);
            localIntent2.putExtra("url", this.businessInfo.site);
            getOutActivity().startActivity(localIntent2);
          }
          reportClick("detailPageWebsiteCell", "click");
          break;
        case 20:
          if (this.businessInfo != null)
          {
            // The progress dialog and the two follow-up tasks, at 2000 ms and 4000 ms, are posted
            // only when the business has a uin.
            String str2 = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
            if (str2 != null)
              showProgress();
            this.appInterface.getQQTorvidorHandler().callBusiness(this, getTitleBarHeight(), this.businessInfo.bId, str2);
            if (str2 != null)
            {
              Handler localHandler = new Handler();
              Runnable localRunnable1 = new ConfigDispatchTask(this, str2);
              localHandler.postDelayed(localRunnable1, 2000L);
              Runnable localRunnable2 = new ConfigDispatchAltTask(this, str2);
              localHandler.postDelayed(localRunnable2, 4000L);
            }
          }
          reportClick("", "clickQQPhoneBtn");
          if (this.fromCallHistory)
            reportOper("0X800523B");
          break;
        default:
          break;
        }
      }
      if (paramView == this.rightViewText)
      {
        if (this.businessInfo != null)
        {
          String str3 = this.businessInfo.bId;
          // The business id is passed as the "sid" query parameter of the correction page.
          StringBuffer localStringBuffer = new StringBuffer("http://m.dianhua.cn/correction/index.php?").append("sid=").append(str3).append("&apikey=").append("YOUR_API_KEY");
          Intent localIntent1 = new Intent(getOutActivity(), C2BBrowserActivity.class);
          localIntent1.putExtra("portraitOnly", true);
          localIntent1.putExtra("url", localStringBuffer.toString());
          getOutActivity().startActivity(localIntent1);
          reportOper("0X8005A21");
        }
      }
      else if (paramView.getId() == R.id.support)
      {
        Intent localIntent3 = new Intent(getOutActivity(), QQBrowserActivity.class);
        localIntent3.putExtra("portraitOnly", true);
        String str1 = "https://mp.dianhua.cn/bizctr/mobile.php/Index/index?" + "apikey=" + "YOUR_API_KEY";
        localIntent3.putExtra("url", str1);
        getOutActivity().startActivity(localIntent3);
      }
    }
  }

  public void reportClick(String paramString1, String paramString2)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWF8cNBW47ToUoVZTj9PuB6Gx5ChpPZkfezRlxA7n5wGw==");


    // Without a business nothing is reported, because category and name come from it.
    if (this.businessInfo != null)
    {
      ReportItem localReportItem = new ReportItem();
      localReportItem.page = "BusinessDetailInfo";
      localReportItem.category = this.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(this.businessInfo.sub_cat_id);
      localReportItem.businessName = this.businessInfo.name;
      localReportItem.module = paramString1;
      localReportItem.action = paramString2;
      localReportItem.city = this.appInterface.getCityManagerHelper().getCurrentCityName();
      QualityReportUtil.reportQuality(this.appInterface, localReportItem);
    }
  }

  public void reportOper(String paramString)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWF8cNBW47ToRzxkbJVzvI9FZShPHlSYPaeK8D8/jFUvQ==");


    // The same string is passed as both the operation name and the action name.
    ReportController.reportClickEvent(null, "CliOper", "", "", paramString, paramString, 0, 0, "", "", "", "");
  }
}
