/*
 * Builds a paged grid of service entries from an array of HYServiceOpInfo, four entries per page,
 * in a CycleViewPager with a row of dot indicators below it. The constructor looks up the views,
 * attaches the pager adapter and page-change listener once, prebuilds the normal and selected dot
 * drawables and hides the content. setInfos then shows or hides the content and, for a new array,
 * rebuilds the pages and the dots. The adapter, the click and page listeners and the first-page
 * task each receive this controller and read its state through the static getters. release clears
 * the lists, the drawables and the pager views and forgets the current infos.
 */
package com.torvidor.activity.lifeservice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvidor.R;
import com.torvidor.activity.widget.CycleViewPager;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.utils.VisibleUtil;
import com.torvidor.utils.YPDialogFactory;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LifeServiceFirstPageTask;
import unnamed.LifeServiceItemClickListener;
import unnamed.LifeServicePageIndicatorListener;
import unnamed.LifeServicePagerAdapter;

public class LifeServiceViewController
{
  /**
   * Created with this controller at field initialisation and handed to every page item in
   * populatePages, so all pages share one listener.
   */
  private View.OnClickListener clickListener = new LifeServiceItemClickListener(this);
  private Context context;
  private Drawable normalDotDrawable;
  private Drawable selectedDotDrawable;
  private LifeServicePagerAdapter adapter;
  private View containerView;
  private CycleViewPager viewPager;
  private LinearLayout dotLayout;
  public LayoutInflater inflater;
  /**
   * ImageView dots in page order, one per page, or none when there is at most one page.
   */
  private List indicators;
  private View rootView;
  /**
   * One LifeServicePageItem per page, rebuilt from scratch on every populatePages call.
   */
  private List pages;
  private TorviDorAppInterface appInterface;
  /**
   * Last array accepted by setInfos; compared by reference, not by content, to skip rebuilding.
   */
  private HYServiceOpInfo[] infos;
  private View subtitleCategory;
  private ViewPager.OnPageChangeListener pageChangeListener = new LifeServicePageIndicatorListener(this);

  // Static accessors to the controller's state.
  public static Context getContext(LifeServiceViewController controller)
  {
    return controller.context;
  }

  public static Drawable getSelectedDotDrawable(LifeServiceViewController controller)
  {
    return controller.selectedDotDrawable;
  }

  public static ViewPager.OnPageChangeListener getPageChangeListener(LifeServiceViewController controller)
  {
    return controller.pageChangeListener;
  }

  public static View.OnClickListener getClickListener(LifeServiceViewController controller)
  {
    return controller.clickListener;
  }

  public static CycleViewPager getViewPager(LifeServiceViewController controller)
  {
    return controller.viewPager;
  }

  public static TorviDorAppInterface getAppInterface(LifeServiceViewController controller)
  {
    return controller.appInterface;
  }

  public static List getIndicators(LifeServiceViewController controller)
  {
    return controller.indicators;
  }

  public static HYServiceOpInfo[] getInfos(LifeServiceViewController controller)
  {
    return controller.infos;
  }

  public static Drawable getNormalDotDrawable(LifeServiceViewController controller)
  {
    return controller.normalDotDrawable;
  }

  public static List getPages(LifeServiceViewController controller)
  {
    return controller.pages;
  }

  /**
   * The view must contain the viewpager, dot_layout, root and subtitle_category ids; if viewpager
   * is missing, the setAdapter call below throws NullPointerException.
   */
  public LifeServiceViewController(TorviDorAppInterface appInterface, Context context, View view)
  {
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70K3d8nzCz3tEdZBzpeHMrz4SKZSUEZ0PfGXYzm4G3hv2FDTyF4yfkAeIjvtCIeFFLZTNV6aFtOrCspXToONoJ8=");
    this.context = context;
    this.appInterface = appInterface;
    this.containerView = view;
    this.viewPager = ((CycleViewPager)view.findViewById(R.id.viewpager));
    this.dotLayout = ((LinearLayout)view.findViewById(R.id.dot_layout));
    this.rootView = view.findViewById(R.id.root);
    this.subtitleCategory = view.findViewById(R.id.subtitle_category);
    this.pages = new ArrayList();
    this.indicators = new ArrayList();
    this.adapter = new LifeServicePagerAdapter(this, null);
    // The adapter and the page-change listener are attached only here; populatePages refreshes
    // them through notifyDataSetChanged and never re-attaches them.
    this.viewPager.setAdapter(this.adapter);
    this.viewPager.setOnPageChangeListener(this.pageChangeListener);
    // This string is the value of Context.LAYOUT_INFLATER_SERVICE. The inflater is public and is
    // passed to each page item.
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    // createDotDrawable uses this value as both the oval's width and height, so it sets the dot's
    // diameter in pixels.
    int dotRadius = this.context.getResources().getDimensionPixelSize(R.dimen.yp_lifesrv_indicator_radius);
    this.normalDotDrawable = createDotDrawable(Color.parseColor("#d1d1d1"), dotRadius);
    this.selectedDotDrawable = createDotDrawable(Color.parseColor("#9d9da6"), dotRadius);
    // Stays hidden until setInfos receives a non-empty array.
    setContentVisible(false);
  }

  /**
   * Toggles the grid root and the category subtitle together, so the subtitle is never shown
   * without the grid.
   */
  public void setContentVisible(boolean visible)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf77GfKeF6FS+Zl2Hue5mVf0G3uJSfpr1mvQ==");
    if (visible)
    {
      VisibleUtil.setVisible(this.rootView);
      VisibleUtil.setVisible(this.subtitleCategory);
      return;
    }
    VisibleUtil.setGone(this.rootView);
    VisibleUtil.setGone(this.subtitleCategory);
  }

  public void addView(ViewGroup parent)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7yN8cVNZ4zIpLbIwiV3Rw250L2HN+dYCnrj4eTVUJrs8Rnj45f0i0QqCOFIK5RFOWMko5Qyw2JRJ");
    this.viewPager.setParentView(parent);
  }

  /**
   * A null or empty array hides the content but keeps the old infos and pages. Passing the same
   * array instance again only makes the content visible, so changing its elements in place and
   * passing it again does not rebuild the pages.
   */
  public void setInfos(HYServiceOpInfo[] newInfos)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7yMYG3Dptf92TyCEuLjNWGugHPmIuAwM2lvfVsxUzTSz");
    if ((newInfos == null) || (newInfos.length == 0))
    {
      setContentVisible(false);
      return;
    }
    setContentVisible(true);
    if (this.infos == newInfos)
      return;
    this.infos = newInfos;
    populatePages(newInfos);
  }

  private void populatePages(HYServiceOpInfo[] opInfos)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7yWTQKUwmVJG6EUylS+ZIxj+PQHzRtzqAkE9YEuqxGqMnivA/P4xVL0=");
    // Both old pages and old pager views are removed first so nothing from a previous array
    // survives the rebuild.
    this.pages.clear();
    this.viewPager.removeAllViews();
    // Four services per page.
    int pageCount = (int)Math.ceil(opInfos.length / 4.0D);
    // For example, 9 infos give ceil(2.25) = 3 pages, 8 give 2 and 1 gives 1.
    int pageIndex = 0;
    while (pageIndex < pageCount)
    {
      LifeServicePageItem pageItem = new LifeServicePageItem(this.appInterface, this.inflater, pageIndex, this.clickListener, this.viewPager);
      // Each page item gets the whole array plus its own page index, and the item chooses its own
      // entries.
      pageItem.setPageItems(pageIndex, opInfos);
      this.pages.add(pageItem);
      pageIndex += 1;
    }
    // Dots are rebuilt before the adapter is notified, so the dot count already matches the page
    // count when the pager refreshes.
    updateIndicators();
    this.adapter.notifyDataSetChanged();
    this.viewPager.setCurrentItem(0);
    // Posted so the task runs on the UI thread's queue after this refresh and the jump to page 0
    // have been processed.
    this.viewPager.post(new LifeServiceFirstPageTask(this));
  }

  /**
   * Sets the container height by page count and adds one dot per page only when there are two or
   * more pages. For example, 3 pages give the multi-page height and 3 dots, each with the
   * indicator margin on the left and right.
   */
  private void updateIndicators()
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7z4dD+az8hq5QiupVeNvmw2eK8D8/jFUvQ==");
    this.indicators.clear();
    this.dotLayout.removeAllViews();
    if (this.pages.size() <= 1)
    {
      // Returns before adding any dot, so a single page has no indicator row.
      this.containerView.getLayoutParams().height = this.context.getResources().getDimensionPixelSize(R.dimen.yp_lifesrv_width_only_one_page);
      return;
    }
    this.containerView.getLayoutParams().height = this.context.getResources().getDimensionPixelSize(R.dimen.yp_lifesrv_width_multi_page);
    int margin = this.context.getResources().getDimensionPixelSize(R.dimen.yp_lifesrv_indicator_margin);
    int index = 0;
    while (index < this.pages.size())
    {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.CENTER_VERTICAL;
      params.leftMargin = margin;
      params.rightMargin = margin;
      // Each dot is created here without an image.
      ImageView dot = new ImageView(this.context);
      this.indicators.add(dot);
      this.dotLayout.addView(dot, params);
      index += 1;
    }
  }

  /**
   * Dispatches on opType: "web" opens info.url through openCityUrl with extra, "mqqapi" opens it
   * through openBrowserFromPlugin with false, and anything else, including a null info, shows a
   * fixed toast message. When info is non-null, its opType must be non-null, or equals throws
   * NullPointerException.
   */
  public static void handleServiceClick(BasePluginActivity activity, HYServiceOpInfo info, String extra)
  {
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7xdZ7/sVrcQL2MhORQAAIqjFqh2OV72biJBcKq4AgvmY8UJw4BOx9JCRRLXlsChnm2TyMSR9yy2cL3pfoDAyXo0=");
    if ((info != null) && (info.opType.equals("web")))
    {
      LifeServiceUtil.openCityUrl(activity, info.url, extra);
      return;
    }
    if ((info != null) && (info.opType.equals("mqqapi")))
    {
      LifeServiceUtil.openBrowserFromPlugin(activity, info.url, false);
      return;
    }
    YPDialogFactory.ToastDialog.show(activity, "对不起,你使用的QQ版本暂不支持该功能,请升级版本后再试。");
  }

  /**
   * The views and listeners stay attached. Because infos becomes null, the next setInfos call with
   * any non-empty array rebuilds the pages, even if it is the same array as before.
   */
  public void release()
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7+SA0J9lK7DezFGxyq7KRQ0=");
    if (this.pages != null)
      this.pages.clear();
    if (this.indicators != null)
      this.indicators.clear();
    this.normalDotDrawable = null;
    this.selectedDotDrawable = null;
    this.viewPager.removeAllViews();
    this.infos = null;
  }

  /**
   * An oval whose intrinsic width and height both equal size.
   */
  public Drawable createDotDrawable(int color, int size)
  {
    // setSize sets only the intrinsic size, which lets a WRAP_CONTENT dot ImageView measure to
    // size × size pixels.
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7z4dD+az8hq5FQYd50YELl7w4qmyglkOBTek9CUA2W9D");
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(color);
    drawable.setShape(GradientDrawable.OVAL);
    drawable.setSize(size, size);
    return drawable;
  }
}
