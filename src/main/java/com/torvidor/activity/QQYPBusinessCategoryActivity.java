/*
 * Shows one business category as a row of tabs kept in step with a ViewPager of list pages, one
 * per subtype. onCreate drops a launch that follows the last accepted one within a second, builds
 * the search bar, index view and tab host, and finishes when the intent's position finds no
 * category. Otherwise it builds the pager adapter, which fills pageGroups, then adds one tab per
 * subtype, registers the observer and calls setupPages, which puts a waiting adapter on each list
 * and requests the subtypes' data. Swipes and tab taps both end in selectPage, which points the
 * shared scroll view at the chosen page's list.
 */
package com.torvidor.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.widget.QQYPListView;
import com.torvidor.app.TorvidorObserver;
import com.torvidor.data.HYHomePageRecordSe$CategoryType;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.utils.HYHomeWaitingAdapter;
import com.torvidor.utils.SampleBusinessGroupAdapter;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.aio.AIOUtils;
import com.tencent.mobileqq.richstatus.StateTag;
import com.tencent.mobileqq.widget.IndexView;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.BusinessCategoryObserver;
import unnamed.SearchDialogClickListener;
import unnamed.SubCategoryClickListener;
import unnamed.TouchForwardListener;
import unnamed.SwipeToFinishListener;
import unnamed.LifeServiceClickListener;

public class QQYPBusinessCategoryActivity extends HYBaseActivity
  implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener, IndexView.OnIndexChangedListener
{
  /**
   * Static, so it is shared by every instance; with LOCK it drops a launch that comes within 1000
   * ms of the last accepted one.
   */
  static long lastClickTime;
  /**
   * Set by updateCurrentTitle to the first hot business name, or empty when that list is empty.
   */
  public String searchKeyword;
  /**
   * Attached by the pager adapter to every page's nearby header.
   */
  View.OnClickListener nearbyClickListener = new SubCategoryClickListener(this);
  /**
   * Intent extra position, -1 when absent; exposed through getCategoryPosition.
   */
  private int categoryPosition;
  public View contentView;
  public HYHomePageRecordSe$CategoryType categoryType;

  public HYHomeWaitingAdapter waitingAdapter;
  public QQYPBusinessCategoryActivity$ViewPagerAdapter pagerAdapter;
  ViewPager viewPager;
  /**
   * One scroll view shared by all pages; selectPage tells it which list is current.
   */
  public QQYPScrollView scrollView;
  QQYPSearchBar searchBar;
  TabHost tabHost;
  TabWidget tabWidget;
  /**
   * One StateTag per subtype in tab order; onTabChanged maps a tab id back to its index by
   * matching names.
   */
  ArrayList tabTags = new ArrayList();
  /**
   * Filled by the pager adapter constructor; entry i is the page for subtype i.
   */
  List pageGroups = new ArrayList();
  private QQYPSearchResultDialog searchResultDialog;
  public static String TAG = "QQYPBusinessCategoryActivity";

  private GestureDetector gestureDetector;

  private IndexView indexView;

  /**
   * Registered in onCreate once the category is found and removed in onDestroy.
   */
  private TorvidorObserver observer = new BusinessCategoryObserver(this);

  public View containerView;

  /**
   * Monitor for the check and update of lastClickTime in onCreate.
   */
  static String LOCK = "lock";
  private View.OnClickListener searchClickListener;

  /**
   * Static accessors such as this one let code outside the class reach private fields and methods
   * of a given activity.
   */
  public static int getCategoryPosition(QQYPBusinessCategoryActivity activity) {
    return activity.categoryPosition;
  }

  public static GestureDetector getGestureDetector(QQYPBusinessCategoryActivity activity) {
    return activity.gestureDetector;
  }

  public QQYPBusinessCategoryActivity()
  {
    this.searchClickListener = new SearchDialogClickListener(this);
  }

  public static QQYPSearchResultDialog getSearchResultDialog(QQYPBusinessCategoryActivity activity) {
    return activity.searchResultDialog;
  }

  public static QQYPSearchResultDialog setSearchResultDialog(QQYPBusinessCategoryActivity activity, QQYPSearchResultDialog dialog) {
    activity.searchResultDialog = dialog;
    return dialog;
  }

  public static IndexView getIndexView(QQYPBusinessCategoryActivity activity)
  {
    return activity.indexView;
  }

  public static void refreshTitle(QQYPBusinessCategoryActivity activity) {
    activity.updateCurrentTitle();
  }

  public static void selectPageOf(QQYPBusinessCategoryActivity activity, int position) {
    activity.selectPage(position);
  }

  /**
   * Called by the pager adapter constructor for each subtype.
   */
  static View[] createTypeViewsOf(QQYPBusinessCategoryActivity activity, HYHomePageRecordSe$SubType subType, QQYPListView listView) {
    return activity.createTypeViews(subType, listView);
  }

  private View[] createTypeViews(HYHomePageRecordSe$SubType subType, QQYPListView listView) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1gCdAa+n+2IsS3WbDTp6ZqHx8h/iDxTUblwXvKV4H6htkXDFmGF5hCD4aOo1tjq+bNAdYpfnmeIA==");
    // Null means no service rows; the adapter then gives the item background to the nearby header
    // instead.
    return (subType != null) && (subType.serviceOpInfos != null) ? createServiceViews(subType.serviceOpInfos, listView) : null;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3Bt8uBxX0zuGODrc5Uw2JQLsIarWCOlUc=");
    super.onCreate(savedInstanceState);
    // Ignore a second launch within one second of the previous one
    synchronized (LOCK) {
      long now = System.currentTimeMillis();
      // Example: a launch at 5400 ms after one accepted at 5000 ms finishes here; lastClickTime is
      // not moved, so a launch at 6000 ms is accepted. The early return leaves categoryType null,
      // which onDestroy checks.
      if (now - lastClickTime < 1000L) {
        finish();
        return;
      }
      lastClickTime = now;
    }
    setContentView(R.layout.qq_yellowpage_business_category_list);

    this.scrollView = ((QQYPScrollView)findViewById(R.id.root_scroll_view));
    ViewGroup searchPanel = (ViewGroup)findViewById(R.id.search_panel);
    this.scrollView.setSearchPanel(searchPanel);
    LinearLayout searchBoxRoot = (LinearLayout)searchPanel.findViewById(R.id.search_box_root);
    this.searchBar = new QQYPSearchBar(searchBoxRoot, this);
    this.searchBar.root.setPadding(0, 0, 40, 0);
    this.searchBar.searchEdit.setOnClickListener(this.searchClickListener);
    this.contentView = findViewById(R.id.font_panel);
    this.containerView = ((View)this.contentView.getParent());
    this.indexView = ((IndexView)findViewById(R.id.ypindex_v));
    this.indexView.setIndex(SampleBusinessGroupAdapter.indexLetters, true, false, false);
    this.tabHost = ((TabHost)findViewById(R.id.tab_host));
    this.tabHost.setup();
    this.tabHost.setOnTabChangedListener(this);
    // Example: a 1920 px display with a 144 px title bar, a 72 px status bar and 2 dp at 3x
    // density (6 px) gives 1698 px. A result of 0 or less keeps the layout's own height.
    int tabsHeight = computeContentHeight();
    if (tabsHeight > 0) {
      LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams)this.tabHost.getLayoutParams();
      tabParams.height = tabsHeight;
      this.tabHost.setLayoutParams(tabParams);
    }
    this.tabWidget = this.tabHost.getTabWidget();

    this.viewPager = ((ViewPager)findViewById(R.id.view_pager));
    this.viewPager.setOnPageChangeListener(this);

    // Without the extra the position is -1; a null category from the lookup ends the activity
    // before any page is built.
    this.categoryPosition = getIntent().getIntExtra("position", -1);
    this.categoryType = (this.appInterface.getCityConfigFileHelper().getHomePageRecord().getCategoryByPosition(this.categoryPosition));

    if (this.categoryType == null) {
      finish();
      return;
    }

    // The adapter must exist before addTabs and setupPages: selectPage, reached from tab changes,
    // and setupPages both read the pages it puts in pageGroups.
    this.pagerAdapter = new QQYPBusinessCategoryActivity$ViewPagerAdapter(this, this.categoryType.subTypes);
    this.viewPager.setAdapter(this.pagerAdapter);
    setTitle(this.categoryType.name);
    // Accessibility description: the category name followed by a fixed phrase.
    this.searchBar.searchEdit.setContentDescription(this.categoryType.name + "搜索栏，连按两次来编辑");
    setBannerText(R.string.qq_yellowpage_title_banner);
    this.gestureDetector = new GestureDetector(this, new SwipeToFinishListener(this, null));
    addTabs(this.categoryType.subTypes);
    // Registered before setupPages sends requestCategories.
    this.appInterface.addObserver(this.observer);
    setupPages();
  }

  @Override
  protected void onDestroy() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3sxiVIPiZwxYMePIsb80/7");
    super.onDestroy();
    this.appInterface.removeObserver(this.observer);
    // Clears the shared business list that updateCurrentTitle reads, so a later screen starts from
    // an empty list. A launch dropped in onCreate has no category and leaves the list alone.
    if (this.categoryType != null) {
      this.appInterface.getProtoHelper().hotBusinessList.clear();
    }
  }

  private int computeContentHeight() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0mFnBSdj8X07xGYJyiuTPj5NPpYaB6avCeK8D8/jFUvQ==");

    int displayHeight = getWindowManager().getDefaultDisplay().getHeight();
    int titleBarHeight = getTitleBarHeight();
    int statusBarHeight = getStatusBarHeight();

    // dpToPx scales by density: 2 dp is 4 px at 2x and 6 px at 3x.
    int margin = AIOUtils.dpToPx(2.0F, getResources());

    return displayHeight - titleBarHeight - statusBarHeight - margin;
  }

  public int getStatusBarHeight() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3tYGxinbrzMBe6Db9066ainivA/P4xVL0=");
    Rect frame = new Rect();
    getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
    // frame.top may be 0 when this is called as early as onCreate.
    int statusBarHeight = frame.top;

    // Fall back to the system dimension when the visible frame gives no offset
    if (statusBarHeight == 0)
    {
      try
      {
        // The internal dimen class holds the status_bar_height resource id as an int field;
        // reflection reads it and getDimensionPixelSize turns it into pixels.
        Class dimenClass = Class.forName("com.android.internal.R$dimen");
        Object dimenInstance = dimenClass.newInstance();
        int resourceId = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());

        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
      } catch (ClassNotFoundException e) {
        // Each failure is only printed and leaves 0, so computeContentHeight then subtracts no
        // status bar height.
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (NumberFormatException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (SecurityException e) {
        e.printStackTrace();
      } catch (NoSuchFieldException e) {
        e.printStackTrace();
      }
    }

    return statusBarHeight;
  }

  private void updateCurrentTitle() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0a3c9DdYY4qT+eCuyUk44GwyZHIrNRZVw=");
    // Only the first business in hotBusinessList is read; an empty list leaves the keyword and
    // tips text empty.
    StringBuilder builder = new StringBuilder(128);
    Iterator iterator = this.appInterface.getProtoHelper().hotBusinessList.iterator();
    if (iterator.hasNext()) {
      HYBusinessInfo info = (HYBusinessInfo)iterator.next();
      builder.append(info.name);
    }
    this.searchKeyword = builder.toString();
    this.searchBar.tipsView.setText(this.searchKeyword);
  }

  private void setupPages()
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1a+BvxXnvMK0e1U1A/rDlBnivA/P4xVL0=");
    // One waiting adapter is set on every page list.
    this.waitingAdapter = new HYHomeWaitingAdapter(this);
    Iterator iterator = this.pagerAdapter.getPageGroups().iterator();
    while (iterator.hasNext()) {
      ViewGroup pageGroup = (ViewGroup)iterator.next();
      QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder holder = (QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder)pageGroup.getTag();
      holder.listView.setAdapter(this.waitingAdapter);
      if (holder.headerView != null) {
        // INVISIBLE rather than GONE, so the hidden header and service rows keep their space in
        // the list.
        holder.headerView.setVisibility(View.INVISIBLE);
      }
      if (holder.itemViews != null) {
        for (View itemView : holder.itemViews) {
          itemView.setVisibility(View.INVISIBLE);
        }
      }
    }

    // The request goes out after every page is in its waiting state.
    this.appInterface.getProtoHelper().requestCategories(this.categoryType.subTypes);
  }

  private void addTabs(HYHomePageRecordSe$SubType[] subTypes) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+2nfCJIDvdT2pz6QWRHm6s6rSdfDZ3/bBJxf1aWUaI7Sw==");
    LayoutInflater inflater = getLayoutInflater();
    // Both are cleared so a repeated call does not leave stale tags or tab views.
    this.tabTags.clear();
    this.tabWidget.removeAllViews();
    for (int i = 0; i < subTypes.length; i++) {
      StateTag stateTag = new StateTag();
      stateTag.name = subTypes[i].name;
      this.tabTags.add(stateTag);
      TextView tabView = (TextView)inflater.inflate(R.layout.qq_yellowpage_tab_widget_item, this.tabWidget, false);
      tabView.setText(subTypes[i].name);
      // The tab id is the subtype name, which onTabChanged matches against tabTags; with duplicate
      // names the first match wins.
      this.tabHost.addTab(this.tabHost.newTabSpec(subTypes[i].name).setIndicator(tabView).setContent(R.id.a));
    }

    // Selects and focuses the first tab when at least one subtype exists.
    if (this.tabWidget.getChildCount() > 0) {
      this.tabWidget.setCurrentTab(0);
      this.tabWidget.focusCurrentTab(0);
    }
  }

  private View[] createServiceViews(HYServiceOpInfo[] infos, QQYPListView listView) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0SFsODjiAhtqAc+Yi4DAzaGSbiRqU1+IL+PQHzRtzqAkE9YEuqxGqMed+IyqexD+hkiL+YHqYsmA==");
    // One listener is shared by all rows; each row's tag holds its own HYServiceOpInfo.
    LifeServiceClickListener clickListener = new LifeServiceClickListener(this, null);

    View[] views = new View[infos.length];
    for (int i = 0; i < infos.length; i++) {
      View itemView = getLayoutInflater().inflate(R.layout.qq_yellowpage_category_subtypes_srv_item, listView, false);
      // Added as list headers in order, so they sit after any nearby header and before the list's
      // data rows.
      listView.addHeaderView(itemView);
      ImageView iconView = (ImageView)itemView.findViewById(R.id.yellowpage_srvs_item_bizhead);
      TextView nameView = (TextView)itemView.findViewById(R.id.yellowpage_srvs_item_name);

      // The logo URL comes from the city config helper given infos[i].logo.
      HuangyeImageUtils.loadImage(iconView, this.appInterface.getCityConfigFileHelper().getImageUrl(infos[i].logo), false, true, infos[i].name);
      nameView.setText(infos[i].name);
      itemView.setOnClickListener(clickListener);
      itemView.setTag(infos[i]);
      views[i] = itemView;
    }
    return views;
  }

  public boolean IIsWrapContent() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+2w3alsXAG9Gc1brprTXcopLsIarWCOlUc=");
    return false;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3WWJNPcSFDAmQ8idQO9eo8Spij5K9M7VYfiHAOITc6kQ==");
  }

  @Override
  public void onPageSelected(int position)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0uDAVhpwbKnPyt3ncGr5dwN6T0JQDZb0M=");
    // setCurrentTab can call back into onTabChanged when the tab differs, which moves the pager to
    // the same item and selects the page as well.
    this.tabHost.setCurrentTab(position);
    selectPage(position);
  }

  @Override
  public void onPageScrollStateChanged(int state)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3WWJNPcSFDAi27DbixuVf9YOw4sjsHDrLD/rBeeGRMIA==");
  }

  @Override
  public void onTabChanged(String tabId)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1jQF9u+qQNv9Xqjv1ixY8fRrxQxTYHc+s=");
    int i;
    // Linear search for the tab whose name equals tabId; with tabs A, B, C and tabId B, i ends at
    // 1.
    for (i = 0; (i < this.tabTags.size()) && (!tabId.equals(((StateTag)this.tabTags.get(i)).name)); i++);
    // false jumps straight to the page without the swipe animation.
    this.viewPager.setCurrentItem(i, false);
    selectPage(i);
    // Only the first page gets a TouchForwardListener on the pager; any other page removes it.
    if (i == 0)
      this.viewPager.setOnTouchListener(new TouchForwardListener(this));
    else
      this.viewPager.setOnTouchListener(null);
  }

  @Override
  public void onIndexChanged(String index)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1i1JirKSKjgTKDvcAyBntysXwDrVUBU8E=");
    // The $ entry and the fixed label string hide the search panel; every other index entry shows
    // it.
    if (("$".equals(index)) || ("热门商家".equals(index)))
      this.scrollView.toggleSearchPanel(false);
    else
      this.scrollView.toggleSearchPanel(true);
  }

  /**
   * position must be a valid index into pageGroups.
   */
  private void selectPage(int position)
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1FkEMT8xuY9cNHia5HZcSgBxCr1BO4I5IuwhqtYI6VRw==");
    QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder holder = (QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder)((ViewGroup)this.pageGroups.get(position)).getTag();
    // The pager adapter leaves holder.adapter null; the index view is rebound only when a page has
    // one.
    if (holder.adapter != null) {
      holder.adapter.bindIndexView();
    }
    // The shared scroll view now drives this page's list.
    this.scrollView.setCurrentListView(holder.listView);
  }
}
