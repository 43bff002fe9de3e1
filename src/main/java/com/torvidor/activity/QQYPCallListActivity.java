/*
 * Lists the phone numbers of one business. onCreate loads the business named by the intent's
 * business_id extra through the record proxy. It finishes the activity when there is no such
 * business or it has no phone numbers; otherwise it titles the screen with the business name and
 * fills the list through PhoneCallListAdapter. The static getters give outside code the inflater
 * and the loaded business.
 */
package com.torvidor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torvidor.R;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.qphone.base.util.QLog;
import com.tencent.widget.BubblePopupWindow;
import com.tencent.widget.XListView;

import cooperation.huangye.HYBusinessInfo;

import unnamed.PhoneCallListAdapter;

public class QQYPCallListActivity extends HYBaseActivity {
    private XListView callList;
    private LayoutInflater layoutInflater;
    public BubblePopupWindow popupWindow = null;
    private HYBusinessInfo business;

    public static LayoutInflater getInflater(QQYPCallListActivity activity) {
        return activity.layoutInflater;
    }

    public static HYBusinessInfo getBusiness(QQYPCallListActivity activity) {
        return activity.business;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0PtwbfLgcV9M7hjg63OVMNiUC7CGq1gjpVH");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qq_yellowpage_call_list);
        this.layoutInflater = LayoutInflater.from(this);
        this.callList = ((XListView) findViewById(R.id.call_list));
        if (!loadBusiness()) {
            finish();
            return;
        }
        setTitle(this.business.name);
        PhoneCallListAdapter adapter = new PhoneCallListAdapter(this, null);
        this.callList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns true only when the intent carries a business_id whose business exists and has at
     * least one phone entry. The business field is assigned even when the result is false, and a
     * missing phone list is logged at color level.
     */
    boolean loadBusiness() {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Pt93CZuEueIsmvlNAZ4htwPA==");
        Intent intent = getIntent();
        if (intent != null) {
            String bid = intent.getStringExtra("business_id");
            if (bid != null) {
                this.business = this.appInterface.getHYRecordProxy().getBusinessInfo(bid);
                if ((this.business != null) && (this.business.phone != null) && (this.business.phone.length > 0)) {
                    return true;
                }
                if (QLog.isColorLevel()) {
                    QLog.d("HYTag_SystemCallQQYPCallListActivity", 2, "tel list not found. bid=" + bid);
                }
            }
        }
        return false;
    }
}
