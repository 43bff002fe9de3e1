/*
 * Builds every page of the category pager up front, one per subtype, and stores them in the
 * activity's pageGroups list, which the pager callbacks then read by position. Each page is an
 * inflated list that receives an optional nearby header, any service rows made by the activity, a
 * footer, and the scroll and touch listeners of the activity's shared scroll view. A holder tagged
 * on the page keeps the list, header, item views, sub ids and index. instantiateItem and
 * destroyItem only attach and detach these prebuilt pages, so nothing is inflated while paging.
 */
package com.torvidor.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.widget.QQYPListView;
import com.torvidor.data.HYHomePageRecordSe$SubType;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.List;

public class QQYPBusinessCategoryActivity$ViewPagerAdapter extends PagerAdapter
{
  /**
   * Owner of pageGroups, viewPager, scrollView and the listeners used here; the adapter keeps no
   * page list of its own.
   */
  final QQYPBusinessCategoryActivity activity;

  public QQYPBusinessCategoryActivity$ViewPagerAdapter(QQYPBusinessCategoryActivity activity, HYHomePageRecordSe$SubType[] subTypes)
  {
    this.activity = activity;
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PaJuDYMQGpEQBeCqpCRTzL0VH4GAZpoWasNSolcYdIjoy8tSmkBtQgeZqp9wucP2VO");
    // Cleared first so page i always belongs to subTypes[i], the same index addTabs gives its tab.
    activity.pageGroups.clear();
    for (int i = 0; i < subTypes.length; i++) {
      QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder holder = new QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder(this);
      // The pager is passed for layout params only; attachToRoot is false because instantiateItem
      // attaches the page later.
      ViewGroup page = (ViewGroup)LayoutInflater.from(activity).inflate(R.layout.qq_yellowpage_category_business_list, activity.viewPager, false);
      holder.listView = ((QQYPListView)page.findViewById(R.id.ypbusinesslist_pdlv));

      // The nearby header is added only for non-empty nearby text. Its list also gets a tag offset
      // of 60 for the shared scroll view.
      if ((subTypes[i].nearby != null) && (!subTypes[i].nearby.equals(""))) {
        QQYPScrollViewTagInfo tag = new QQYPScrollViewTagInfo();
        tag.dividerHeight = 60;
        holder.listView.setTag(tag);
        holder.headerView = LayoutInflater.from(activity).inflate(R.layout.qq_yellowpage_multiple_tab_business_nearby, holder.listView, false);
        ((TextView)holder.headerView.findViewById(R.id.business_nearby_single_text)).setText(subTypes[i].nearby);
        holder.listView.addHeaderView(holder.headerView);
        holder.headerView.setOnClickListener(activity.nearbyClickListener);

        // The subtype is stored on the header view that nearbyClickListener is attached to.
        holder.headerView.setTag(subTypes[i]);
      }
      // Null when the subtype has no serviceOpInfos; otherwise each service row has already been
      // added to the list as a header, below the nearby header.
      holder.itemViews = QQYPBusinessCategoryActivity.createTypeViewsOf(activity, subTypes[i], holder.listView);
      // Only the last header row gets the item background: the nearby header when there are no
      // service rows, else the last service row. A zero-length array matches neither branch, so no
      // row gets it.
      if ((holder.headerView != null) && (holder.itemViews == null)) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.qq_yellowpage_list_item_background);
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16)
          holder.headerView.setBackground(drawable);
        else {
          holder.headerView.setBackgroundDrawable(drawable);
        }
      }
      if ((holder.itemViews != null) && (holder.itemViews.length > 0)) {
        Drawable drawable = activity.getResources().getDrawable(R.drawable.qq_yellowpage_list_item_background);
        if (Build.VERSION.SDK_INT >= 16)
          holder.itemViews[(-1 + holder.itemViews.length)].setBackground(drawable);
        else {
          holder.itemViews[(-1 + holder.itemViews.length)].setBackgroundDrawable(drawable);
        }
      }
      View footerView = LayoutInflater.from(activity).inflate(R.layout.qq_yellowpage_business_list_foot, holder.listView, false);
      holder.listView.addFooterView(footerView);
      holder.listView.setScrollView(activity.scrollView);
      holder.listView.setOnScrollListener(activity.scrollView.scrollListener);

      holder.listView.setOnTouchListener(activity.scrollView.touchListener);
      // subIds must be non-null; the ids are copied in order, and an empty array gives an empty
      // itemIds.
      holder.itemIds = new int[subTypes[i].subIds.length];
      for (int j = 0; j < subTypes[i].subIds.length; j++) {
        holder.itemIds[j] = subTypes[i].subIds[j].subId;
      }
      holder.position = i;
      page.setTag(holder);
      activity.pageGroups.add(page);
    }
  }

  /**
   * Returns the activity's live list itself, so setupPages walks the same page objects the pager
   * shows.
   */
  public List getPageGroups() {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PaH3+ALR+pfim14M6s9SwMBhVJ10H1ISyNLsIarWCOlUc=");
    return this.activity.pageGroups;
  }

  @Override
  public int getCount()
  {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PaH3+ALR+pfikHBDYs9JUw254rwPz+MVS9");
    return this.activity.pageGroups.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PasXoyacDrYqSBD5ennBIUYuHgKhvY/ohU/UZRlJyXoUofiHAOITc6kQ==");
    // The page object doubles as the pager key, which isViewFromObject compares by identity.
    ViewGroup page = (ViewGroup)this.activity.pageGroups.get(position);
    container.addView(page);
    return page;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PabqJkPgMY6nxXBExbTHxqsNyCetiinxhYrhBjjF3DTahUNbJ/KzOnli7CGq1gjpVH");
    // The page stays in pageGroups so a later instantiateItem can attach the same view again.
    container.removeView((View)this.activity.pageGroups.get(position));
  }

  public boolean isViewFromObject(View view, Object object) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PasXoyacDrYqSkFs2AsCGRZumZ1fdskgaQ3ZNDFCXgQ+L74ButDczhdA==");
    return view == object;
  }

  public void destroyItem(View view, int position, Object object) {
    PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+03yFHA0EKAEIOAiRlL15PabqJkPgMY6nxXBExbTHxqsLH0bAicm9Qdf3hc0tdAOYZE5uSjqx2xuQ==");
  }
}
