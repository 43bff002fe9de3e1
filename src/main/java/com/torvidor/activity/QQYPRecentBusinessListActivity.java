/*
 * Lists recent call records from the app's record proxy and lets the user call, delete and report
 * on them. onCreate loads the records, hides the edit button when there are none, and builds a
 * RecentBusinessAdapter with this activity and the item click and long-click listeners; onResume
 * asks the adapter to refresh. The adapter, list, records and editMode are public fields, and the
 * adapter and listener objects are constructed with this activity. Deletion goes through
 * deleteRecord, which reports the action, removes the record from the in-memory list and from
 * storage, and re-applies the edit mode to the adapter. showRecordMenu opens at most one delete
 * popup at a time.
 */
package com.torvidor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.data.HYHomePageRecordSe;
import com.torvidor.data.HYRecentCallRecord;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.utils.BubbleContextMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;
import com.tencent.widget.BubblePopupWindow;
import com.tencent.widget.XListView;

import cooperation.huangye.HYBusinessInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecentBusinessAdapter;
import unnamed.RecentDeleteClickListener;
import unnamed.RecentEditClickListener;
import unnamed.RecentItemClickListener;
import unnamed.RecentItemLongClickListener;
import unnamed.RecentPopupDismissListener;

/**
 * 最近联系人列表 <br>
 */
public class QQYPRecentBusinessListActivity extends HYBaseActivity
{
    /**
     * Recent-call list. Long press offers delete. The edit button switches editMode, which the
     * adapter follows.
     */
    public static String TAG = "QQYPRecentBusinessListActivity";
    
    public RecentBusinessAdapter adapter;
    
    public XListView listView;
    
    public ImageView backgroundView;
    
    public List records;
    
    /**
     * Starts false; onCreate passes it to the adapter at construction and again through
     * setEditMode, and deleteRecord re-applies it after each removal.
     */
    public boolean editMode = false;
    
    View.OnClickListener itemClickListener = new RecentItemClickListener(this);
    
    View.OnLongClickListener itemLongClickListener = new RecentItemLongClickListener(this);
    
    /** 长按删除选择菜单 */
    public BubblePopupWindow menuPopup = null;
    
    /**
     * Returns the title-bar right text view (the edit button).
     */
    public static TextView getRightViewText(QQYPRecentBusinessListActivity activity) {
        return activity.rightViewText;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgaePUscf3mKaO7AEk2mhPWil6HorICYViA=");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qq_yellowpage_recent_business_list);
        this.setTitle(getResources().getText(R.string.yellow_pages_recentcall));
        this.setRightButton(R.string.yellow_pages_recentcall_edit, new RecentEditClickListener(this));
        records = this.appInterface.getHYRecordProxy().queryCallRecords();
        // A null result becomes an empty list so the size() check below and later remove() calls
        // work.
        if (records==null) {
            records=new ArrayList();
        }
        // With no records the edit button is made invisible; INVISIBLE keeps its space in the
        // title bar, unlike GONE.
        if (records.size() == 0) {
            rightViewText.setVisibility(View.INVISIBLE);
        }
       
        
        // editMode is still false here; setEditMode at the end of onCreate applies the same value
        // again after the list view holds the adapter.
        adapter = new RecentBusinessAdapter(this, editMode, this, itemClickListener,
                itemLongClickListener);
        listView = (XListView) findViewById(R.id.ypbusinesslist_pdlv);
        listView.setContentDescription(getString(R.string.yellow_pages_recentcall) + "列表");
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        backgroundView = (ImageView) findViewById(R.id.background);
        
        adapter.setEditMode(editMode);
    }
    
    @Override
    protected void onResume()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgal/SmG8PLdECW31h3Abf1k");
        super.onResume();
        // Runs on each resume, including the first one right after onCreate.
        adapter.refreshData();
    }
    
    @Override
    protected void onDestroy()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgYTf95DBDQENaqCPNOeHHVH");
        super.onDestroy();
    }
    
    /** 上报 */
    public void reportRecord(HYRecentCallRecord record, String page, String action)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgaF8cNBW47ToSh/zOKphZJXZAGtvhyWRL2ugcl8iblLNMt96pImSkrbsXwDrVUBU8E=");
        ReportItem item = new ReportItem();
        item.module = "RecentBusinessList";
        item.page = page;
        item.action = action;
        item.city = this.appInterface.getCityManagerHelper().getCurrentCityName();
        // Business info is looked up by the record's bId; when none is found, category and
        // business name stay unset and the report is still sent with module, page, action and
        // city.
        HYBusinessInfo info = this.appInterface.getHYRecordProxy().getBusinessInfo(record.bId);
        if (info != null)
        {
            HYHomePageRecordSe config = this.appInterface.getCityConfigFileHelper().getHomePageRecord();
            // The category name is resolved from the home-page config by sub_cat_id and is null
            // when that config is unavailable.
            item.category = config == null ? null : config.findCategoryName(info.sub_cat_id);
            item.businessName = info.name;
        }
        QualityReportUtil.reportQuality(appInterface, item);
    }
    
    /** 删除记录 */
    public void deleteRecord(HYRecentCallRecord record)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgb8k+U8IPDN0nsM5OXmwC3kqKYtmylxLJAmG/k3qXog98ZmopaicQkT");
        // 上报
        reportRecord(record, "recentPage", "delete");
        // The report above goes out first, while the record is still in the list and in storage.
        // List removal uses equals() and drops the first match; a record not in the list leaves it
        // unchanged, while the storage delete below still runs.
        records.remove(record);
        
        this.appInterface.getHYRecordProxy().deleteCallRecord(record);
        // Re-applies the current edit mode to the adapter after the list has changed.
        adapter.setEditMode(editMode);
    }
    
    /** 拨打记录 */
    public void callRecord(HYRecentCallRecord record)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgYiyb6M8MZvN9XTp07qx7M+T34SlKDC9FDnFlVuJSt+Lw==");
        // Passes the title-bar height together with the business id and phone number to the
        // handler that places the call.
        this.appInterface.getQQTorvidorHandler().callBusiness(this, getTitleBarHeight(), record.bId, record.tel);
    }
    
    /** 显示删除记录菜单 */
    public boolean showRecordMenu(View contentView)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgYvk5eYAG5m5D8aE7OEwMHkCe2njSxYSRk=");
        // Does nothing without a view or a tag; the tag must be a ViewHolder, or the cast below
        // throws.
        if (contentView != null && contentView.getTag() != null)
        {
            HYRecentCallRecord record = ((QQYPRecentBusinessListActivity$ViewHolder) contentView.getTag()).record;
            QQCustomMenu menu = new QQCustomMenu();
            menu.addItem(R.id.yp_menu_delete, getString(R.string.delete));
            // A popup is built only when none exists or the previous one is no longer showing, so
            // repeated long presses do not stack menus.
            if (menuPopup == null || !menuPopup.isShowing())
            {
                menuPopup = BubbleContextMenu.showMenu(contentView, menu, new RecentDeleteClickListener(this,record));
                // Each new popup gets its own dismiss listener bound to this activity.
                menuPopup.setOnDismissListener(new RecentPopupDismissListener(this));
            }
        }
        // Returns true in every case, including when no menu was shown.
        return true;
    }
}
