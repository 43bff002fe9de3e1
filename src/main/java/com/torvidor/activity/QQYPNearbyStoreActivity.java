/*
 * Shows a nearby-store list. onCreate reads the category, keyword, category list and title from
 * the launching intent, installs a waiting adapter on the list, hands the query to the app's
 * nearby helper and registers dataListener for the result. The same dataListener is removed from
 * the helper in onDestroy, so registration and removal pair up over the activity's life. Static
 * accessors expose the private list view, inflater, store list, click listeners and stopLoading to
 * code that holds an activity reference. stopLoading ends the adapter's waiting and loading state
 * and redraws the list.
 */
package com.torvidor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.utils.HYHomeWaitingAdapter;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.XListView;

import cooperation.huangye.utils.SingleAsyncDataHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearbyStoreCallClickListener;
import unnamed.NearbyStoreDataListener;
import unnamed.NearbyStoreItemClickListener;

public class QQYPNearbyStoreActivity extends HYBaseActivity
{
    /** 黄页列表适配器 */
    private HYHomeWaitingAdapter adapter;
    
    /** Layout的加载处理器 */
    private LayoutInflater layoutInflater;
    
    /** 显示词条列表的ListView */
    private XListView listView;
    
    /** 黄页词条列表的容器 */
    private List stores;
    
    private int subCatId;
    
    private boolean fromDetail;
    
    private String keyword;
    
    /**
     * Taken from the sub_cat_ids extra and passed to the nearby helper unchanged; it is null when
     * that extra is absent.
     */
    private ArrayList subCatIds;
    
    /** 黄页词条点击监听 */
    private View.OnClickListener clickListener = new NearbyStoreItemClickListener(this);
    
    private View.OnClickListener refreshListener = new NearbyStoreCallClickListener(this);
    
    public static LayoutInflater getInflater(QQYPNearbyStoreActivity activity) {
        return activity.layoutInflater;
    }
    
    public static View.OnClickListener getRefreshListener(QQYPNearbyStoreActivity activity) {
        return activity.refreshListener;
    }
    
    public static XListView getStoreListView(QQYPNearbyStoreActivity activity) {
        return activity.listView;
    }
    
    public static List getStores(QQYPNearbyStoreActivity activity) {
        return activity.stores;
    }
    
    /**
     * Replaces the store list and returns the same reference, so a caller can assign and use it in
     * one expression.
     */
    public static List setStores(QQYPNearbyStoreActivity activity, List stores) {
        activity.stores = stores;
        return stores;
    }
    
    public static void invokeStopLoading(QQYPNearbyStoreActivity activity) {
        activity.stopLoading();
    }
    
    public static View.OnClickListener getClickListener(QQYPNearbyStoreActivity activity) {
        return activity.clickListener;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFzYF1KllaJdJVznFw1+j7KA1y+DQVAZx6q");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qq_yellowpage_nearby_business_list);
        layoutInflater = LayoutInflater.from(this);
        listView = (XListView) this.findViewById(R.id.ypbusinesslist_pdlv);
        
        adapter = new HYHomeWaitingAdapter(this);
        listView.setAdapter(adapter);
        
        // getExtras() must be non-null here, so the activity has to be started with an intent that
        // carries extras; a missing int or boolean key reads as 0 or false.
        subCatId = getIntent().getExtras().getInt("sub_cat_id");
        keyword = getIntent().getExtras().getString("keyword");
        subCatIds = getIntent().getExtras().getIntegerArrayList("sub_cat_ids");
        fromDetail = getIntent().getExtras().getBoolean("isFromDetail");
        String title=getIntent().getExtras().getString("title");
        TextView titleView=(TextView)findViewById(R.id.title);
        // A null or empty title falls back to the default nearby string resource.
        if (TextUtils.isEmpty(title)) {
        	titleView.setText(R.string.yellow_pages_nearby);
        	
		}else{
			titleView.setText(title);
		}
        // The query parameters are set before requestData so the request uses this screen's
        // values. dataListener is already assigned at this point because field initializers run at
        // construction, before onCreate, whatever their position in the class.
        this.appInterface.getNearbyHelper().setNearbyInfo(subCatId,keyword,subCatIds);
        this.appInterface.getNearbyHelper().requestData(dataListener);
    }
    
    @Override
    protected void onDestroy() {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFzCuDBx47LbeeZxzQhCYq0Tg==");
        super.onDestroy();
        
        // Removes the listener that onCreate passed to requestData.
        this.appInterface.getNearbyHelper().removeListener(dataListener);
    }
    
    SingleAsyncDataHelper.DataListener dataListener = new NearbyStoreDataListener(this);
    
    private void stopLoading()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFzYaQfm3U36jbnCEXjUekJtG4PJXyHPLZi");
        // Ends waiting, clears the loading flag, then notifies the list so it redraws with the new
        // adapter state.
        adapter.stopWaiting();
        adapter.setLoading(false);
        adapter.notifyDataSetChanged();
    }
}
