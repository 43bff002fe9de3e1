/*
 * Shows one category's business list screen. onCreate finds the category from the intent's
 * "position" extra and sizes the list to the screen below the title and status bars. It then adds
 * a nearby header and one header row for each service operation of the first subtype, and requests
 * the subtypes' data through the proto helper. The observer registered in onCreate is removed in
 * onDestroy, and the static accessors let helper listeners reach the list, index view, header
 * views, gesture detector and search dialog. Tapping the search box slides the content up and
 * builds a search result dialog; tapping the nearby header opens the nearby store screen.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.widget.QQYPListView;
import com.torvidor.app.TorvidorObserver;
import com.torvidor.data.HYHomePageRecordSe$CategoryType;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.searchdata.QQYPFromNetData;
import com.torvidor.utils.HYHomeWaitingAdapter;
import com.torvidor.utils.SampleBusinessGroupAdapter;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.aio.AIOUtils;
import com.tencent.mobileqq.widget.IndexView;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusinessListObserver;
import unnamed.BusinessListSwipeListener;
import unnamed.BusinessLifeServiceClickListener;
import unnamed.BusinessListTouchListener;
import unnamed.ListDismissListener;
import unnamed.SearchDialogAnimationListener;
import unnamed.ListOffsetAnimationListener;

public class QQYPBusinessListActivity extends HYBaseActivity implements View.OnClickListener, IndexView.OnIndexChangedListener {
    /**
     * Set once in the static initializer at the end of the class.
     */
    public static String logTag;
    /**
     * Shared monitor for lastClickTime; both are static, so the check in onCreate spans every
     * instance of this activity.
     */
    static String lock = "lock";
    public View contentView;
    public HYHomeWaitingAdapter adapter;
    public HYHomePageRecordSe$CategoryType category;
    public View containerView;
    /**
     * Holds the intent's position extra and is passed to the search data source as its type.
     */
    int searchType;
    /**
     * Set by updateSearchKeyword from the first non-null hot business name; it is still null if
     * the search dialog is built before that runs.
     */
    String searchKeyword;
    String title;
    /**
     * Header rows built from the first subtype's service operations, or null when there are none.
     */
    private View[] subTypeViews;
    private QQYPListView listView;
    private IndexView indexView;
    private View nearbyHeader;
    private GestureDetector gestureDetector;
    private Dialog searchResultDialog;
    /**
     * Time in milliseconds of the last accepted launch; it is read and written only inside the
     * lock in onCreate.
     */
    static long lastClickTime;
    QQYPSearchBar searchBar;
    /**
     * Registered in onCreate after the category check and removed again in onDestroy.
     */
    private TorvidorObserver observer = new BusinessListObserver(this);
    QQYPScrollView scrollView;

    /**
     * These static accessors expose private state to helper classes; the setter below also returns
     * the dialog it stored.
     */
    public static Dialog getSearchResultDialog(QQYPBusinessListActivity activity) {
        return activity.searchResultDialog;
    }

    public static Dialog setSearchResultDialog(QQYPBusinessListActivity activity, Dialog param) {
        activity.searchResultDialog = param;
        return param;
    }

    public static GestureDetector getGestureDetector(QQYPBusinessListActivity activity) {
        return activity.gestureDetector;
    }

    public static View getNearbyHeader(QQYPBusinessListActivity activity) {
        return activity.nearbyHeader;
    }

    public static QQYPListView getYellowListView(QQYPBusinessListActivity activity) {
        return activity.listView;
    }

    public static IndexView getIndexView(QQYPBusinessListActivity activity) {
        return activity.indexView;
    }

    public static View[] getSubTypeViews(QQYPBusinessListActivity activity) {
        return activity.subTypeViews;
    }

    /**
     * Returns the first subtype's nearby text, or "" when there is no intent, no category, no first
     * subtype, or a null or empty text. An empty result means no nearby header is built.
     */
    private String getFirstNearbyText() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXZ+rjKnRBpZDBHly9DPiHNUvsrJTa2q5e");
        Intent intent = getIntent();
        if (intent != null) {
            int position = intent.getIntExtra("position", -1);
            // A missing extra gives position -1, so the lookup result decides, and a null category
            // gives the empty text.
            HYHomePageRecordSe$CategoryType categoryType = this.appInterface.getCityConfigFileHelper().getHomePageRecord().getCategoryByPosition(position);
            if ((categoryType != null) && (categoryType.subTypes != null) && (categoryType.subTypes.length > 0) && (categoryType.subTypes[0] != null) && (categoryType.subTypes[0].nearby != null) && (!categoryType.subTypes[0].nearby.equals(""))) {
                return categoryType.subTypes[0].nearby;
            }
        }
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX+ElU0PAaYoPKMeftFKRYJBWwHOv9CRjt");
        super.onCreate(savedInstanceState);
        // Ignore a launch that follows the previous one within a second
        synchronized (lock) {
            long time = System.currentTimeMillis();
            // Example: launches at 5000 and 5800 ms differ by 800, so the second one finishes. A
            // launch at 6200 differs by 1200 from 5000 and is accepted, because rejected launches
            // never update lastClickTime.
            if (time - lastClickTime < 1000L) {
                finish();
                return;
            }
            lastClickTime = time;
        }
        setContentView(R.layout.qq_yellowpage_business_list);
        int position = getIntent().getIntExtra("position", -1);
        this.searchType = position;
        this.category = this.appInterface.getCityConfigFileHelper().getHomePageRecord().getCategoryByPosition(position);
        // With no category nothing else is set up, and onDestroy uses the same null check to skip
        // clearing the hot list.
        if (this.category == null) {
            finish();
            return;
        }
        this.listView = ((QQYPListView) findViewById(R.id.ypbusinesslist_pdlv));
        this.scrollView = ((QQYPScrollView) findViewById(R.id.root_scroll_view));
        ViewGroup searchPanel = (ViewGroup) findViewById(R.id.search_panel);
        // The scroll view and the list hold references to each other, and the list reports its
        // scrolling to the scroll view's listener.
        this.scrollView.setSearchPanel(searchPanel);
        this.scrollView.setCurrentListView(this.listView);
        this.listView.setScrollView(this.scrollView);
        this.listView.setOnScrollListener(this.scrollView.scrollListener);
        this.listView.setOnTouchListener(new BusinessListTouchListener(this));
        // The height is applied only when it is positive; otherwise the layout's own height stays.
        int listHeight = computeListHeight();
        if (listHeight > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.listView.getLayoutParams();
            layoutParams.height = listHeight;
            this.listView.setLayoutParams(layoutParams);
        }
        // The nearby header is added before the service rows, so when it exists it is the first
        // header in the list.
        String nearbyName = getFirstNearbyText();
        if (!nearbyName.equals("")) {
            this.nearbyHeader = LayoutInflater.from(this).inflate(R.layout.qq_yellowpage_multiple_tab_business_nearby, this.listView, false);
            this.nearbyHeader.setOnClickListener(this);
            TextView nearbyTitle = (TextView) this.nearbyHeader.findViewById(R.id.business_nearby_single_text);
            if (nearbyTitle != null) {
                nearbyTitle.setText(nearbyName);
            }
            this.nearbyHeader.findViewById(R.id.business_nearby_layout).setOnClickListener(this);
            this.listView.addHeaderView(this.nearbyHeader);
            // The list's tag holds a divider height of 60 only when the nearby header exists;
            // otherwise no tag is set.
            QQYPScrollViewTagInfo nearbyHeaderTagInfo = new QQYPScrollViewTagInfo();
            nearbyHeaderTagInfo.dividerHeight = 60;
            this.listView.setTag(nearbyHeaderTagInfo);
        }
        LinearLayout root = (LinearLayout) searchPanel.findViewById(R.id.search_box_root);
        this.searchBar = new QQYPSearchBar(root, this);
        // Leaves 40 px of right padding on the search bar.
        this.searchBar.root.setPadding(0, 0, 40, 0);
        this.searchBar.searchEdit.setOnClickListener(this);
        this.subTypeViews = buildServiceViews();
        Drawable drawable;
        // The list item background goes to the last header row: the nearby header when there are
        // no service rows, otherwise the last service row. An empty service array gives neither
        // one the background.
        if ((this.nearbyHeader != null) && (this.subTypeViews == null)) {
            drawable = getResources().getDrawable(R.drawable.qq_yellowpage_list_item_background);
            this.nearbyHeader.setBackgroundDrawable(drawable);
        }
        if ((this.subTypeViews != null) && (this.subTypeViews.length > 0)) {
            drawable = getResources().getDrawable(R.drawable.qq_yellowpage_list_item_background);
            this.subTypeViews[(this.subTypeViews.length - 1)].setBackgroundDrawable(drawable);
        }
        View footer = LayoutInflater.from(this).inflate(R.layout.qq_yellowpage_business_list_foot, this.listView, false);
        this.listView.addFooterView(footer);
        this.indexView = ((IndexView) findViewById(R.id.ypindex_v));
        // The index view uses the same letters as SampleBusinessGroupAdapter.
        this.indexView.setIndex(SampleBusinessGroupAdapter.indexLetters, true, false, false);
        this.contentView = findViewById(R.id.font_panel);
        // The parent of the content panel is the view that showSearchDialog slides.
        this.containerView = ((View) this.contentView.getParent());
        this.appInterface.addObserver(this.observer);
        if (this.category.name != null) {
            this.title = this.category.name;
        }
        // A null category name falls back to the string resource for no category.
        if (this.title == null) {
            this.title = getString(R.string.yellow_pages_no_category);
        }
        setTitle(this.title);
        setTitleBarLayout(R.id.map);
        this.gestureDetector = new GestureDetector(this, new BusinessListSwipeListener(this, null));
        this.adapter = new HYHomeWaitingAdapter(this);
        this.listView.setAdapter(this.adapter);
        // All header rows start invisible even though they are already attached to the list.
        if (this.nearbyHeader != null) {
            this.nearbyHeader.setVisibility(View.INVISIBLE);
        }
        if (this.subTypeViews != null) {
            for (View subTypeView : this.subTypeViews) {
                if (subTypeView != null) {
                    subTypeView.setVisibility(View.INVISIBLE);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
        // The request covers every subtype of the category and is sent after the observer has been
        // registered.
        this.appInterface.getProtoHelper().requestCategories(this.category.subTypes);
        // The accessibility description is a fixed Chinese search prefix followed by the title.
        this.searchBar.root.setContentDescription("搜索" + this.title);
    }

    /**
     * Example: a 1920 px display with a 144 px title bar, a 72 px status bar and 2 dp at density 3
     * (6 px) gives 1920 - 144 - 72 - 6 = 1698.
     */
    private int computeListHeight() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXP6m10t/h1tV5ONMnBHhxikcpySgLPd30MVekb5uXqpw=");
        return getWindowManager().getDefaultDisplay().getHeight() - getTitleBarHeight() - getStatusBarHeight() - AIOUtils.dpToPx(2.0F, getResources());
    }

    public int getStatusBarHeight() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXr7GYJbG3QDslb4vWMWarsTFXpG+bl6qc");
        int statusBarHeight = 0;
        Rect frame = new Rect();
        // The top of the decor view's visible frame is the status bar height, but it reads 0
        // before layout or when no status bar shows.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        statusBarHeight = frame.top;
        // Fall back to the system dimension when the visible frame reports no status bar
        if (statusBarHeight == 0) {
            try {
                // Reads the status_bar_height resource id from the platform's internal dimension
                // class by reflection. Any of the caught failures is printed and leaves the result
                // at 0.
                Class dimenClass = Class.forName("com.android.internal.R$dimen");
                Object dimenInstance = dimenClass.newInstance();
                int i = Integer.parseInt(dimenClass.getField("status_bar_height").get(dimenInstance).toString());
                statusBarHeight = getResources().getDimensionPixelSize(i);
            } catch (ClassNotFoundException e) {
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

    public void updateSearchKeyword() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX4qYHk0M3iOeGy5gMSUk4CXJp4zy7lh3ZLsIarWCOlUc=");
        StringBuilder keyword = new StringBuilder(128);
        // Only the first non-null entry is used; an empty list or one with only nulls leaves an
        // empty keyword and empty tips text.
        for (HYBusinessInfo business : (List<HYBusinessInfo>) this.appInterface.getProtoHelper().hotBusinessList) {
            if (business != null) {
                keyword.append(business.name);
                break;
            }
        }
        this.searchKeyword = keyword.toString();
        this.searchBar.tipsView.setText(this.searchKeyword);
    }

    /**
     * Returns null when the category has no subtypes, the first subtype is null, or that subtype
     * has no service operations.
     */
    private View[] buildServiceViews() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXGClWHsBDc6TYyE5FAAAiqNjdThuCd/wo");
        HYServiceOpInfo[] serviceOps = null;
        if ((this.category.subTypes != null) && (this.category.subTypes.length > 0)) {
            HYHomePageRecordSe$SubType subType = this.category.subTypes[0];
            if (subType != null) {
                serviceOps = subType.serviceOpInfos;
                if (serviceOps != null) {
                    return addServiceItems(serviceOps, this.listView);
                }
            }
        }
        return null;
    }

    private View[] addServiceItems(HYServiceOpInfo[] opInfos, QQYPListView view) {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXeZktRJHPC4tOGMYMvHIswAalobhvjrD2tcDlNnY6GxzYyE5FAAAiqGjS4crAiv3uD4aOo1tjq+bNAdYpfnmeIA==");
        BusinessLifeServiceClickListener listener = new BusinessLifeServiceClickListener(this, null);
        // Each item becomes a list header in array order and carries its HYServiceOpInfo as a tag,
        // so the one shared listener can tell which item was tapped. An empty array adds nothing
        // and returns an empty array.
        View[] views = new View[opInfos.length];
        for (int i = 0; i < opInfos.length; i++) {
            View item = getLayoutInflater().inflate(R.layout.qq_yellowpage_category_subtypes_srv_item, this.listView, false);
            this.listView.addHeaderView(item);
            ImageView icon = (ImageView) item.findViewById(R.id.yellowpage_srvs_item_bizhead);
            TextView name = (TextView) item.findViewById(R.id.yellowpage_srvs_item_name);
            HuangyeImageUtils.loadImage(icon, this.appInterface.getCityConfigFileHelper().getImageUrl(opInfos[i].logo), false, true, opInfos[i].name);
            name.setText(opInfos[i].name);
            item.setOnClickListener(listener);
            item.setTag(opInfos[i]);
            views[i] = item;
        }
        return views;
    }

    @Override
    protected void onResume() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXC6S/7c5ujjkwGoNeYVluyg==");
        super.onResume();
        // The keyboard is hidden again each time the screen comes back to the front.
        this.searchBar.hideKeyboard();
    }

    @Override
    protected void onDestroy() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXa7bd4akdUblKAXP186YXyw==");
        super.onDestroy();
        // hotBusinessList belongs to the proto helper rather than this activity. It is cleared here
        // so the next list screen does not show this category's businesses; a launch dropped in
        // onCreate has no category and leaves the list alone.
        this.appInterface.removeObserver(this.observer);
        if (this.category != null) {
            this.appInterface.getProtoHelper().hotBusinessList.clear();
        }
    }

    @Override
    public void onClick(View view) {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLICpEjnHhQ6Bp4rwPz+MVS9");
        // Every click hides the keyboard before the view id is checked.
        this.searchBar.hideKeyboard();
        switch (view.getId()) {
            case R.id.et_search_keyword:
                showSearchDialog();
                break;
            case R.id.business_nearby_layout:
                if ((this.category != null) && (this.category.subTypes != null)) {
                    Intent intent = new Intent(this, QQYPNearbyStoreActivity.class);
                    Bundle bundle = new Bundle();
                    ArrayList<Integer> categories = new ArrayList<>();
                    // Only the first subtype's nearby ids and name are used, the same subtype
                    // whose text the nearby header shows.
                    int[] subIds = this.category.subTypes[0].nearbyIds;
                    for (int i : subIds) {
                        categories.add(Integer.valueOf(i));
                    }
                    bundle.putIntegerArrayList("sub_cat_ids", categories);
                    bundle.putString("title", this.category.subTypes[0].name);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    private void showSearchDialog() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUaviS62D2gMOgJ");
        // Nothing happens while a dialog is stored, so repeated taps do not build a second one.
        if (this.searchResultDialog == null) {
            QQYPFromNetData pdt = new QQYPFromNetData(this.appInterface, this.searchType, this.searchKeyword, null);
            this.searchResultDialog = new QQYPSearchResultDialog(this, this.appInterface, pdt);
            this.searchResultDialog.setCanceledOnTouchOutside(true);
            // Example: a 120 px content panel slides the container up 120 px in 200 ms and keeps
            // it there because of fill-after. translateDown is handed to the dismiss listener and
            // runs from -120 back to 0.
            int contentViewHeight = this.contentView.getHeight();
                TranslateAnimation translateUp = new TranslateAnimation(0.0F, 0.0F, 0.0F, -contentViewHeight);
                translateUp.setDuration(200L);
                translateUp.setFillAfter(true);
                TranslateAnimation translateDown = new TranslateAnimation(0.0F, 0.0F, -contentViewHeight, 0.0F);
                translateDown.setDuration(200L);
                translateUp.setAnimationListener(new SearchDialogAnimationListener(this));
                translateDown.setAnimationListener(new ListOffsetAnimationListener(this, contentViewHeight));
                this.searchResultDialog.setOnDismissListener(new ListDismissListener(this, contentViewHeight, translateDown));
                // Only the upward slide starts here; this method never calls show on the dialog.
                this.containerView.startAnimation(translateUp);
        }
    }

    @Override
    public void onIndexChanged(String index) {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXQT53L2n7luOh+aZt+VmLgJWonKH+i/ahCouuFw+17ng=");
        // The "$" entry and the Chinese hot-business entry pass false to the search panel toggle;
        // every other index passes true.
        if (("$".equals(index)) || ("热门商家".equals(index))) {
            this.scrollView.toggleSearchPanel(false);
        } else {
            this.scrollView.toggleSearchPanel(true);
        }
    }

    static {
        logTag = "QQYPBusinessListActivity";
    }
}
