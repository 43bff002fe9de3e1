package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.torvidor.utils.SampleBusinessGroupAdapter;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.util.List;

/**
 * Applies a business list result on the UI thread.
 */
class BusinessListUpdater implements Runnable 
{
    final boolean success;
    final List businessList;
    final BusinessListObserver observer;

    BusinessListUpdater(BusinessListObserver paramBusinessListObserver, boolean paramBoolean, List paramList)
    {
        this.observer = paramBusinessListObserver;
        this.success = paramBoolean;
        this.businessList = paramList;
    }

    @Override
    public void run()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXP1FGJf2vqDnTvTpy/i4SjP+MvDVvs1zm4tSF3rJ11fIUJrpIh9C4bgthExbldGlwUcgmo/iGPp8GRwmSI8/BFw==");
        if (this.success)
        {
            // On success a new adapter replaces the old one, bound to the list, the index view and
            // the activity's category.
            SampleBusinessGroupAdapter localSampleBusinessGroupAdapter = new SampleBusinessGroupAdapter(this.observer.activity.appInterface, this.observer.activity, QQYPBusinessListActivity.getYellowListView(this.observer.activity), QQYPBusinessListActivity.getIndexView(this.observer.activity), this.observer.activity.getTitleBarHeight(), this.businessList, this.observer.activity.category, 0);
            localSampleBusinessGroupAdapter.setIndexChangedListener(this.observer.activity);
            QQYPBusinessListActivity.getYellowListView(this.observer.activity).setAdapter(localSampleBusinessGroupAdapter);
            localSampleBusinessGroupAdapter.notifyDataSetChanged();
            localSampleBusinessGroupAdapter.bindIndexView();
            // Header and sub-type views are optional. Null ones are skipped and present ones are
            // made visible.
            if (QQYPBusinessListActivity.getNearbyHeader(this.observer.activity) != null)
                QQYPBusinessListActivity.getNearbyHeader(this.observer.activity).setVisibility(View.VISIBLE);
            if (QQYPBusinessListActivity.getSubTypeViews(this.observer.activity) != null)
            {
                View[] arrayOfView = QQYPBusinessListActivity.getSubTypeViews(this.observer.activity);
                int i = arrayOfView.length;
                int k = 0;
                while (k < i)
                {
                    View localView = arrayOfView[k];
                    if (localView != null)
                        localView.setVisibility(View.VISIBLE);
                    k++;
                }
            }
            this.observer.activity.updateSearchKeyword();
            return;
        }
        // On failure the existing adapter stays: its waiting animation stops, its loading flag is
        // cleared and the list refreshed. businessList is not used.
        this.observer.activity.adapter.stopWaiting();
        this.observer.activity.adapter.setLoading(false);
        this.observer.activity.adapter.notifyDataSetChanged();
    }
}
