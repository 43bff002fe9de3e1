/*
 * Applies one category-list result to the category activity's pager on the UI thread. On success,
 * the full business list is filtered per page by that page's sub-category ids. A fresh
 * SampleBusinessGroupAdapter is built for the page's list view and kept in the page holder, and
 * the page's header and item views are revealed. Page 0 is selected after every page is filled. On
 * failure, only the activity's shared waiting adapter changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.activity.QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder;
import com.torvidor.searchdata.QQYPFromNetData;
import com.torvidor.utils.SampleBusinessGroupAdapter;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;
import java.util.List;

class BusinessCategoryUpdater  implements Runnable
{
    final BusinessCategoryObserver observer;
    final boolean success;
    final List businessList;

    BusinessCategoryUpdater(BusinessCategoryObserver businesscategoryobserver, boolean flag, List list)
    {
        observer = businesscategoryobserver;
        success = flag;
        businessList = list;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+26y23DXqLDn0LJiwfA/JutO1sAe9yBcs07fHdajSpZ4wzMFT2RZPocSzpsXS+5E2sJ20bcgj3q6i7CGq1gjpVH");

        if(success)
        {
            // Each page group's tag must be a PageHolder, because the loop reads itemIds,
            // listView, position, headerView and itemViews from it.
            for(ViewGroup group : (List<ViewGroup>)observer.activity.pagerAdapter.getPageGroups())
            {
                QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder pageholder = (QQYPBusinessCategoryActivity$ViewPagerAdapter$PageHolder)group.getTag();
                // Keep only the businesses that belong to this page's sub-categories
                List pageBusinesses = new ArrayList();
                // Every business is tested against every page. A business whose sub_cat_id is in
                // two pages' itemIds lands in both, and one that matches no page is shown on none.
                // On success, a null businessList throws NullPointerException here.
                for(HYBusinessInfo businessInfo : (List<HYBusinessInfo>)businessList)
                {
                    if(QQYPFromNetData.containsInt(pageholder.itemIds, businessInfo.sub_cat_id))
                        pageBusinesses.add(businessInfo);
                }
                // Each result builds a new adapter for every page, replacing the previous one
                // rather than updating it.
                final SampleBusinessGroupAdapter adapter = new SampleBusinessGroupAdapter(observer.activity.appInterface, observer.activity, pageholder.listView, QQYPBusinessCategoryActivity.getIndexView(observer.activity), observer.activity.getTitleBarHeight(), pageBusinesses, observer.activity.categoryType, pageholder.position);
                QQYPBusinessCategoryActivity.refreshTitle(observer.activity);
                adapter.setIndexChangedListener(observer.activity);
                adapter.bindIndexView();
                // The adapter is attached to the list view and also kept in the holder, so both
                // refer to the same instance.
                pageholder.listView.setAdapter(adapter);
                pageholder.adapter = adapter;
                adapter.notifyDataSetChanged();
                if(pageholder.headerView != null)
                    pageholder.headerView.setVisibility(View.VISIBLE);
                if(pageholder.itemViews != null)
                {
                    View itemViews[] = pageholder.itemViews;
                    int i = itemViews.length;
                    int j = 0;
                    while(j < i) 
                    {
                        itemViews[j].setVisibility(View.VISIBLE);
                        j++;
                    }
                }
            }
            // Runs once, after the loop, so page 0 is selected with its new adapter already
            // attached.
            QQYPBusinessCategoryActivity.selectPageOf(observer.activity, 0);
        } else
        {
            // Pages keep whatever adapters they already had. Only the shared waiting adapter stops
            // and its loading flag is cleared.
            observer.activity.waitingAdapter.stopWaiting();
            observer.activity.waitingAdapter.setLoading(false);
            observer.activity.waitingAdapter.notifyDataSetChanged();
        }
    }
}
