/*
 * Shows the detail card for one business record. onCreate drops rapid repeat launches and resolves
 * the record from the intent's "business_id" extra, then fills the header, contact rows and bottom
 * buttons from it. The followed flag decides both whether the history row shows and whether one or
 * two buttons are built. Button and arrow taps reach onClick, which switches on the DataTag type
 * set on the tapped view; row taps and long taps go to separate listener objects instead. The
 * observer, nearby listener and broadcast receiver set up during a normal onCreate are released
 * again in onDestroy.
 */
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

public class QQYPBusinessDetailInfoActivity extends HYBaseActivity
  implements View.OnClickListener
{
  /**
   * Monitor for the launch throttle in onCreate; holding it keeps the read and update of
   * lastClickTime together across instances.
   */
  static String LOCK = "lock";
  /**
   * Time in milliseconds of the last launch that passed the throttle. It is static, so every
   * instance of this activity shares it.
   */
  static long lastClickTime;
  public static String TAG = "QQYPBusinessDetailInfoActivity";
  /**
   * Created and registered at the end of onCreate. onDestroy checks it for null because onCreate
   * can finish and return before reaching that point.
   */
  FollowBroadcastReceiver actionReceiver;
  /**
   * Filled by loadBusinessFromIntent; binding, button setup, click handling and reporting all read
   * from it.
   */
  public HYBusinessInfo businessInfo;
  public BubblePopupWindow popupWindow;
  /**
   * Looked up on the first bindBusinessInfo call only, so later binds reuse the configured view.
   */
  BounceScrollView scrollView;

  View dividerLine;
  LinearLayout addressView;
  LinearLayout hotlineView;
  LinearLayout websiteView;
  LinearLayout buttonContainer;
  LinearLayout historyView;
  public LinearLayout nearbyView;
  /**
   * Looked up and configured once in bindBusinessInfo; later binds only reset its default colour
   * and image.
   */
  AsyncImageView photoWall;
  /**
   * Created lazily by showProgress and reused, so repeated calls never stack dialogs.
   */
  TimeoutProgressDialog progressDialog;
  View hotlineInfoContainer;
  View addressInfoContainer;
  View nearbyInfoContainer;
  /**
   * Set when the launching intent carries a "clickPos" extra; both call paths in onClick then send
   * an extra operation report.
   */
  public boolean fromCallHistory = false;

  /**
   * Handed to the nearby helper's requestData in bindBusinessInfo and removed from that helper in
   * onDestroy.
   */
  SingleAsyncDataHelper.DataListener nearbyListener = new DetailDataListener(this);

  /**
   * Shared by the hotline, website, address, nearby and history rows, as wired up in initViews.
   */
  private View.OnClickListener rowClickListener = new DetailClickListener(this);

  /**
   * Attached only to the hotline and website rows.
   */
  private View.OnLongClickListener longClickListener = new DetailLongClickListener(this);
  /**
   * Added to appInterface in onCreate and removed in onDestroy.
   */
  private TorvidorObserver observer = new DetailObserver(this);

  public QQYPBusinessDetailInfoActivity()
  {
    this.popupWindow = null;
  }

  /**
   * Does nothing unless a business record is loaded and the record proxy maps its id to a uin.
   * Otherwise it posts a DetailRequestRunnable for that uin to run one second later.
   */
  private void scheduleDetailRequest()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUXkAzc5Xlk4vsHsH/6+mt9IK/2MNgQ1AQ=");


    if (this.businessInfo != null)
    {
      String uin = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
      if (uin != null)
      {
        // A Handler built with no arguments binds to the calling thread's Looper, which is the UI
        // thread when this is called from onCreate.
        Handler localHandler = new Handler();
        Runnable localRunnable = new DetailRequestRunnable(this, uin);
        localHandler.postDelayed(localRunnable, 1000L);
      }
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWePUscf3mKaO7AEk2mhPWil6HorICYViA=");


    super.onCreate(paramBundle);
    // a second launch within one second is dropped
    synchronized (LOCK)
    {
      // Example: if the last accepted launch was at 10,000 ms and this one comes at 10,600 ms,
      // elapsed is 600, so the activity finishes. lastClickTime stays at 10,000, so the one-second
      // window counts from the last launch that got through.
      long now = System.currentTimeMillis();
      long elapsed = now - lastClickTime;
      if (elapsed < 1000L)
      {
        finish();
        return;
      }
      lastClickTime = now;
    }
    // Registered before the record is loaded; onDestroy removes it again, including when the
    // activity finishes a few lines below.
    this.appInterface.addObserver(this.observer);
    setContentViewNoTitle(R.layout.qq_yellowpage_business_detail_info);
    // Must run before bindBusinessInfo and setupButtons, which read the row views this assigns.
    initViews();
    // Without a resolvable record there is nothing to show, so the activity closes at once.
    if (!loadBusinessFromIntent())
    {
      finish();
      return;
    }
    scheduleDetailRequest();
    // Defaults to not followed, which hides the history row and builds a single button.
    boolean followed = false;
    if (this.businessInfo != null)
      followed = this.businessInfo.isFollow();
    bindBusinessInfo(followed);
    setupButtons(followed);
    getWindow().setBackgroundDrawable(null);
    RelativeLayout localRelativeLayout = (RelativeLayout)super.findViewById(R.id.title_layout);
    // In immersive mode the title bar is pushed down by the status bar height. The photo wall
    // grows by the same amount so it still fills the area under the status bar. Example: a 72 px
    // status bar and a 600 px photo gives a 72 px top margin and a 672 px photo.
    if ((customTitleBar) && (ImmersiveUtils.isSupporImmersive() == 1))
    {
      int statusBarHeight = getStatusBarHeight();
      RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams)localRelativeLayout.getLayoutParams();
      titleParams.topMargin = statusBarHeight;
      localRelativeLayout.setLayoutParams(titleParams);
      ImageView localImageView = (ImageView)super.findViewById(R.id.info_card_photowall);
      FrameLayout.LayoutParams photoParams = (FrameLayout.LayoutParams)localImageView.getLayoutParams();
      photoParams.height += statusBarHeight;
      localImageView.setLayoutParams(photoParams);
    }
    // The listener is this activity; onClick recognises the tap by comparing the view against
    // rightViewText.
    setRightButton(R.string.yellow_pages_correction, this);
    // When the cached record lacks full detail, its full info is requested from the proto helper
    // by business id.
    if (!this.businessInfo.hasDetail)
      this.appInterface.getProtoHelper().requestBusinessInfo(this.businessInfo.bId);
    if (YPTheme.isThemeActive())
      reportOper("0X8005F99");
    // The receiver listens for three actions; how each is handled lives in
    // FollowBroadcastReceiver.
    IntentFilter localIntentFilter = new IntentFilter();
    localIntentFilter.addAction("com.tencent.mobile.qq.action.hycontroluiready");
    localIntentFilter.addAction("com.tencent.mobile.qq.action.voicecall.failed");
    localIntentFilter.addAction("tencent.video.v2q.ypc2b.failEnter.asIsInviting");
    this.actionReceiver = new FollowBroadcastReceiver(this, null);
    super.registerReceiver(this.actionReceiver, localIntentFilter);
  }



  @Override
  protected void onDestroy()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUTf95DBDQENaqCPNOeHHVH");


    // Removes the observer and nearby listener so their callbacks stop reaching this activity
    // after it is destroyed.
    super.onDestroy();
    this.appInterface.removeObserver(this.observer);
    this.appInterface.getNearbyHelper().removeListener(this.nearbyListener);
    if (this.actionReceiver != null)
      super.unregisterReceiver(this.actionReceiver);
    // A dialog still showing when its activity is destroyed would leak its window, so it is
    // dismissed here.
    dismissProgress();
  }



  @Override
  protected void onResume()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWl/SmG8PLdECW31h3Abf1k");


    super.onResume();
  }

  /**
   * Returns true only when the intent has a "business_id" extra and the record proxy finds a
   * record for it. A missing intent, a missing extra or an unknown id gives false, and onCreate
   * then finishes.
   */
  boolean loadBusinessFromIntent()
  {
    boolean bool = false;
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUWJhfVobG4fmCrxLO8lEkJnivA/P4xVL0=");


    Intent localIntent = getIntent();
    if (localIntent != null)
    {
      String businessId = localIntent.getStringExtra("business_id");
      if (businessId != null)
      {
        this.businessInfo = this.appInterface.getHYRecordProxy().getBusinessInfo(businessId);
        if (this.businessInfo == null)
        {
          if (QLog.isColorLevel())
            QLog.d(TAG, 2, "business not found. bid=" + businessId);
        }
        else
        {
          // Only the presence of "clickPos" matters; its value is never read. When present, a
          // quality report for the call-history page is sent and fromCallHistory is set.
          String clickPos = localIntent.getStringExtra("clickPos");
          if (clickPos != null)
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

  /**
   * Takes the top of the window's visible display frame as the status bar height. That top can be
   * 0, for example before layout, so the code then falls back.
   */
  public int getStatusBarHeight()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvX1j2pFZzI0g+Ffzxef9xzaHCwb9hZXXSQ=");


    Rect localRect = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
    int statusBarHeight = localRect.top;
    if (statusBarHeight == 0)
    {
      // fall back to the system status bar dimension
      try
      {
        // The internal dimen class is loaded by reflection and its status_bar_height field read
        // off an instance. The int resource id comes back boxed and is turned into an int through
        // toString and parseInt.
        Class<?> localClass = Class.forName("com.android.internal.R$dimen");
        Object localObject = localClass.newInstance();
        int resourceId = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
        // If any reflective step throws, the trace is printed and the method still returns 0.
        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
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
    return statusBarHeight;
  }

  /**
   * Caches each row view and its inner info container and wires the listeners. The hotline and
   * website rows take both taps and long taps, while address, nearby and history take taps only.
   */
  private void initViews()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUEQ/Oyk/cxX54ct8A6ZKjZ");


    this.hotlineView = ((LinearLayout)findViewById(R.id.hotline));
    this.hotlineInfoContainer = this.hotlineView.findViewById(R.id.info_container);
    this.hotlineView.setOnClickListener(this.rowClickListener);
    this.hotlineView.setLongClickable(true);
    this.hotlineView.setOnLongClickListener(this.longClickListener);
    this.websiteView = ((LinearLayout)findViewById(R.id.website));
    this.websiteView.setOnClickListener(this.rowClickListener);
    this.websiteView.setLongClickable(true);
    this.websiteView.setOnLongClickListener(this.longClickListener);
    this.dividerLine = findViewById(R.id.divider_line);
    this.addressView = ((LinearLayout)findViewById(R.id.address));
    this.addressInfoContainer = this.addressView.findViewById(R.id.info_container);
    this.addressView.setOnClickListener(this.rowClickListener);
    this.nearbyView = ((LinearLayout)findViewById(R.id.nearby));
    this.nearbyInfoContainer = this.nearbyView.findViewById(R.id.info_container);
    this.nearbyView.setOnClickListener(this.rowClickListener);
    this.historyView = ((LinearLayout)findViewById(R.id.history));
    this.historyView.setOnClickListener(this.rowClickListener);
    // The support view goes to this activity's onClick, which matches it by its id.
    findViewById(R.id.support).setOnClickListener(this);
  }

  /**
   * The divider shows whenever at least one of the address, nearby or history rows is visible, and
   * is gone when all three are hidden.
   */
  public void updateDividerVisibility()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWvNab4/jkY0APCqUxMKFzPlm6VzccGiLc=");


    if ((!VisibleUtil.isVisible(this.addressView)) && (!VisibleUtil.isVisible(this.nearbyView)) && (!VisibleUtil.isVisible(this.historyView)))
      VisibleUtil.setGone(this.dividerLine);
    else
      VisibleUtil.setVisible(this.dividerLine);
  }

  /**
   * Fills the header, the hotline, website and address rows, the nearby row and the history row
   * from businessInfo. It ends by recalculating the divider.
   */
  public void bindBusinessInfo(boolean followed)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXVQXh35h4H+EmEptUkzcyZf3x+05agMs9AwfE+2nQyHQ==");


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
    // The default colour comes from the record's sub-category. A NumberFormatException from that
    // lookup falls back to black.
    try
    {
      int subCatId = this.businessInfo.sub_cat_id;
      this.photoWall.setDefaultColorDrawable(this.appInterface.getCityConfigFileHelper().getCategoryColor(subCatId));
    }
    catch (NumberFormatException e)
    {
      this.photoWall.setDefaultColorDrawable(Color.parseColor("#000000"));
    }
    String logoUrl = this.businessInfo.logoUrl;
    if (TextUtils.isEmpty(logoUrl))
    {
      logoUrl = "http://null";
      try
      {
        int subCatId = this.businessInfo.sub_cat_id;
        String categoryIcon = this.appInterface.getCityConfigFileHelper().getCategoryIcon(subCatId);
        logoUrl = this.appInterface.getCityConfigFileHelper().getImageUrl(categoryIcon);
      }
      catch (NumberFormatException e)
      {
        // keep the placeholder url
      }
    }
    ImageView maskView = (ImageView)findViewById(R.id.mask_image_view);
    this.photoWall.setMaskImage(maskView);
    this.photoWall.setAsyncImage(logoUrl);
    TextView nickView = (TextView)this.scrollView.findViewById(R.id.info_card_nick);
    nickView.setText(this.businessInfo.name);
    // The face image loads from the record's own logoUrl at 200 by 200, not from the category
    // fallback chosen above.
    HuangyeImageUtils.loadImage((ImageView)this.scrollView.findViewById(R.id.info_card_face), this.businessInfo.logoUrl, true, true, this.businessInfo.name, 200, 200);
    TextView sloganView = (TextView)this.scrollView.findViewById(R.id.info_card_slogan);
    String slogan = this.businessInfo.slogan;
    // The slogan is hidden when the name wraps past one line, and also when it is null or empty.
    if (nickView.getLineCount() > 1)
    {
      VisibleUtil.setGone(sloganView);
    }
    else if ((slogan != null) && (slogan.length() > 0))
    {
      VisibleUtil.setVisible(sloganView);
      sloganView.setText(slogan);
    }
    else
    {
      VisibleUtil.setGone(sloganView);
    }
    TextView hotlineText = (TextView)this.hotlineView.findViewById(R.id.info);
    // Only the first number is shown; the row's content description is the prefix text followed by
    // that number.
    if ((this.businessInfo.phone != null) && (this.businessInfo.phone.length > 0))
    {
      hotlineText.setText(this.businessInfo.phone[0].number);
      this.hotlineView.setContentDescription("服务电话" + this.businessInfo.phone[0].number);
    }
    ImageView hotlineArrow = (ImageView)this.hotlineView.findViewById(R.id.arrow);
    // Tagging the arrow with type 4 sends a tap on it through onClick's phone case.
    hotlineArrow.setTag(new DataTag(4, null));
    hotlineArrow.setOnClickListener(this);
    String site = this.businessInfo.site;
    if ((site != null) && (!site.equals("")))
    {
      VisibleUtil.setVisible(this.websiteView);
      TextView websiteText = (TextView)this.websiteView.findViewById(R.id.info);
      websiteText.setText((site.startsWith("http://")) || (site.startsWith("HTTP://")) ? site.substring("http://".length()) : site);
      ImageView websiteArrow = (ImageView)this.websiteView.findViewById(R.id.arrow);
      websiteArrow.setTag(new DataTag(12, null));
      websiteArrow.setOnClickListener(this);
    }
    else
    {
      VisibleUtil.setGone(this.websiteView);
    }
    String address = this.businessInfo.locationInfo.address;
    if (TextUtils.isEmpty(address))
    {
      VisibleUtil.setGone(this.addressView);
    }
    else
    {
      VisibleUtil.setVisible(this.addressView);
      ((TextView)this.addressView.findViewById(R.id.info)).setText(address);
    }
    // With a topic set, the nearby helper is given the sub-category and topic, and data is
    // requested for nearbyListener. The nearby row's visibility is not changed here in that case.
    if (!TextUtils.isEmpty(this.businessInfo.topic))
    {
      int subCatId = this.businessInfo.sub_cat_id;
      String topic = this.businessInfo.topic;
      this.appInterface.getNearbyHelper().setNearbyInfo(subCatId, topic, null);
      this.appInterface.getNearbyHelper().requestData(this.nearbyListener);
    }
    else
    {
      VisibleUtil.setGone(this.nearbyView);
    }
    // The history row only shows for a followed business.
    if (followed)
      VisibleUtil.setVisible(this.historyView);
    else
      VisibleUtil.setGone(this.historyView);
    // Must run last, after all three rows it checks have been shown or hidden above.
    updateDividerVisibility();
  }

  /**
   * True only for exactly one number. Null or two or more numbers make onClick open the call list
   * dialog instead of dialling directly.
   */
  public boolean hasSinglePhone()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvVKfSLupDWWjzcxugIRd0dWLsIarWCOlUc=");


    return (this.businessInfo.phone != null) && (this.businessInfo.phone.length == 1);
  }

  public void setupButtons(boolean followed)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXd4220wjywn0Sr3hM1ZuJ5X2X3V4kNuCOeK8D8/jFUvQ==");


    this.buttonContainer = ((LinearLayout)findViewById(R.id.btns));
    // Clearing first means a rebind replaces the buttons rather than appending more.
    this.buttonContainer.removeAllViews();
    View firstButton = View.inflate(this, R.layout.qq_profilecard_white_btn, null);
    // Width 0 with weight 1 gives each button an equal share of the row; -2 is WRAP_CONTENT for
    // the height. Both buttons share this one params object, so both get the same right margin.
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(0, -2);
    localLayoutParams.weight = 1.0F;
    localLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.yp_detail_btn_spacing);
    this.buttonContainer.addView(firstButton, localLayoutParams);
    // Followed: a voice-call button (type 20) and a message button (type 8). Not followed: one
    // button, either voice call when the business has a uin or a system call (type 4) when it has
    // none.
    if (followed)
    {
      View secondButton = View.inflate(this, R.layout.yp_detail_secondary_btn, null);
      this.buttonContainer.addView(secondButton, localLayoutParams);
      setupButton(this.buttonContainer.getChildAt(0), 20, R.string.yp_detail_voice_call, R.drawable.yp_detail_btn_icon_call, R.string.yp_detail_voice_call);
      setupButton(this.buttonContainer.getChildAt(1), 8, R.string.yp_detail_msg_btn, R.drawable.yp_detail_btn_icon_message, R.string.yp_detail_msg_btn_desc);
    }
    else
    {
      boolean hasUin = false;
      if (this.businessInfo != null)
      {
        String uin = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
        if (uin != null)
          hasUin = true;
      }
      if (hasUin)
        setupButton(this.buttonContainer.getChildAt(0), 20, R.string.yp_detail_voice_call, R.drawable.yp_detail_btn_icon_call, R.string.yp_detail_voice_call);
      else
        setupButton(this.buttonContainer.getChildAt(0), 4, R.string.info_card_system_call, R.drawable.yp_call_entry_phone, R.string.info_card_system_call);
    }
  }

  /**
   * Does nothing for a null view. The two button layouts use different ids for their label, so
   * R.id.txt is tried first and the alternate id second.
   */
  private void setupButton(View paramView, int type, int textRes, int iconRes, int descriptionRes)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvV1K3rMhLEwpRUkEr/ru/uAernfpJYKI3B6ud+klgojcJ4rwPz+MVS9");


    if (paramView != null)
    {
      DataTag localDataTag = new DataTag(type, null);
      paramView.setVisibility(View.VISIBLE);
      paramView.setContentDescription(getString(descriptionRes));
      TextView textView = (TextView)paramView.findViewById(R.id.txt);
      if (textView == null)
        textView = (TextView)paramView.findViewById(R.id.yp_btn_text_alt);
      if (textView != null)
      {
        textView.setText(textRes);
        // The tag and click listener go on the label, so onClick receives the label view and reads
        // the button type from its DataTag.
        textView.setTag(localDataTag);
        textView.setOnClickListener(this);
        textView.setContentDescription(getString(descriptionRes));
      }
    }
  }

  private void showProgress()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvUni32ez2ZYZUfxFy8N0dMmLsIarWCOlUc=");


    // Reuses the same dialog on every call rather than creating a new one.
    if (this.progressDialog == null)
      this.progressDialog = new TimeoutProgressDialog(this);
    this.progressDialog.show();
  }

  public void dismissProgress()
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvU28sDzClpYGR3nrpCYd6MdzFGxyq7KRQ0=");


    // Does nothing when the dialog was never created.
    if (this.progressDialog != null)
      this.progressDialog.dismiss();
  }

  @Override
  public void onClick(View paramView)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWo9wvESEt6BQEFvcnCXMFW");


    if (paramView != null)
    {
      if ((paramView.getTag() instanceof DataTag))
      {
        // Types come from setupButton and the row arrows: 4 phone, 8 message, 12 website, 20 voice
        // call. Any other type falls through to default and does nothing.
        switch (((DataTag)paramView.getTag()).type)
        {
        case 4:
          // One number is dialled directly. Otherwise a list dialog of the record's numbers opens,
          // closable by a tap outside.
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
          // Chat opens only when a uin resolves for the business; the click is reported either
          // way.
          if (this.businessInfo != null)
          {
            String uin = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
            if (uin != null)
            {
              String name = this.businessInfo.name;
              this.appInterface.getQQTorvidorHandler().enterChat(name, uin);
            }
          }
          reportClick("detailPageMsgBtn", "clickAccessBtn");
          break;
        case 12:
          if (this.businessInfo != null)
          {
            Intent intent = new Intent(getOutActivity(), C2BBrowserActivity.class);
            intent.putExtra("portraitOnly", true);
            intent.putExtra("url", this.businessInfo.site);
            getOutActivity().startActivity(intent);
          }
          reportClick("detailPageWebsiteCell", "click");
          break;
        case 20:
          // The progress dialog shows only when a uin exists. callBusiness runs with the uin as
          // resolved. With a uin, two config tasks are also posted on one handler, firing about 2
          // and 4 seconds after the tap.
          if (this.businessInfo != null)
          {
            String uin = this.appInterface.getHYRecordProxy().getBusinessUin(this.businessInfo.bId);
            if (uin != null)
              showProgress();
            this.appInterface.getQQTorvidorHandler().callBusiness(this, getTitleBarHeight(), this.businessInfo.bId, uin);
            if (uin != null)
            {
              Handler localHandler = new Handler();
              Runnable configTask = new ConfigDispatchTask(this, uin);
              localHandler.postDelayed(configTask, 2000L);
              Runnable altConfigTask = new ConfigDispatchAltTask(this, uin);
              localHandler.postDelayed(altConfigTask, 4000L);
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
      // These checks run after the tag switch for every view, so a tagged view passes through
      // both; the correction button and the support view are told apart by identity and by id.
      if (paramView == this.rightViewText)
      {
        if (this.businessInfo != null)
        {
          String businessId = this.businessInfo.bId;
          // The correction page URL carries the business id as its sid query parameter; it opens
          // in the browser activity locked to portrait.
          StringBuffer localStringBuffer = new StringBuffer("http://m.dianhua.cn/correction/index.php?").append("sid=").append(businessId).append("&apikey=").append("YOUR_API_KEY");
          Intent intent = new Intent(getOutActivity(), C2BBrowserActivity.class);
          intent.putExtra("portraitOnly", true);
          intent.putExtra("url", localStringBuffer.toString());
          getOutActivity().startActivity(intent);
          reportOper("0X8005A21");
        }
      }
      else if (paramView.getId() == R.id.support)
      {
        // The support view opens a fixed page in portrait in the browser activity.
        Intent intent = new Intent(getOutActivity(), QQBrowserActivity.class);
        intent.putExtra("portraitOnly", true);
        String url = "https://mp.dianhua.cn/bizctr/mobile.php/Index/index?" + "apikey=" + "YOUR_API_KEY";
        intent.putExtra("url", url);
        getOutActivity().startActivity(intent);
      }
    }
  }

  /**
   * Sends a quality report for this detail page naming the business, its category name looked up
   * from sub_cat_id and the current city. Nothing is sent when no record is loaded.
   */
  public void reportClick(String module, String action)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWF8cNBW47ToUoVZTj9PuB6Gx5ChpPZkfezRlxA7n5wGw==");


    if (this.businessInfo != null)
    {
      ReportItem localReportItem = new ReportItem();
      localReportItem.page = "BusinessDetailInfo";
      localReportItem.category = this.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(this.businessInfo.sub_cat_id);
      localReportItem.businessName = this.businessInfo.name;
      localReportItem.module = module;
      localReportItem.action = action;
      localReportItem.city = this.appInterface.getCityManagerHelper().getCurrentCityName();
      QualityReportUtil.reportQuality(this.appInterface, localReportItem);
    }
  }

  /**
   * Sends the given code as a "CliOper" click event, using it for both the fourth and fifth
   * arguments, with zero counts and empty strings for the rest.
   */
  public void reportOper(String paramString)
  {
    PreciseLogCat_raven.getInstance().log(this,"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvWF8cNBW47ToRzxkbJVzvI9FZShPHlSYPaeK8D8/jFUvQ==");


    ReportController.reportClickEvent(null, "CliOper", "", "", paramString, paramString, 0, 0, "", "", "", "");
  }
}
