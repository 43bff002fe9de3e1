/*
 * Shows a business's phone numbers in a themed dialog. The constructor inflates the layout and
 * wires the cancel button. It stores the app interface, context, position, inflater, business info
 * and that info's phone array, then attaches a CallListAdapter to the list. The static getters
 * give other classes read access to this private state. At the end of setup the constructor
 * narrows the window to the display width whenever the decor view is wider than the display.
 */
package com.torvidor.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.XListView;

import cooperation.huangye.HYBusinessInfo;

import unnamed.CallListAdapter;
import unnamed.CallListDialogCloseListener;

public class QQYPShowCallListDialog extends Dialog {

    private XListView callListView;

    private TextView cancelButton;//取消按钮

    private HYBusinessInfo businessInfo;
    private TorviDorAppInterface appInterface;
    private Context context;
    private int position;
    private LayoutInflater inflater;

    private HYBusinessInfo.HYPhoneInfo[] phoneInfos;

    //取消按钮的监听事件
    private View.OnClickListener cancelClickListener = new CallListDialogCloseListener(this);

    public QQYPShowCallListDialog(TorviDorAppInterface appInterface, Context context, HYBusinessInfo businessInfo, int position) {
        // 对话框主题
        super(context, R.style.YpDialogTheme);
        PreciseLogCat_raven.getInstance().trace("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BggN8Sxs38OVQZaKBYsPibh0nNl/hgDIPMiDptUNDy4jdQ+0WDq1mpc6JOY2qCC1KIjOAuMaVh0MS2e/wcsc8La86hD3MbX4VWLsIarWCOlUc=");
        // setContentView must run before the findViewById calls below, which otherwise find
        // nothing and return null.
        setContentView(R.layout.qq_yellowpage_call_list_dialog);
        callListView = (XListView) findViewById(R.id.call_list);
        cancelButton = (TextView) findViewById(R.id.dialogCancelBtn);
        // Field initializers run right after super returns, so the close listener already exists
        // when it is attached here.
        cancelButton.setOnClickListener(cancelClickListener);
        inflater = LayoutInflater.from(context);
        this.businessInfo=businessInfo;
        this.appInterface = appInterface;
        this.context = context;
        this.position = position;
        // Reads the phone array straight from businessInfo, so a null businessInfo throws
        // NullPointerException here.
        this.phoneInfos = businessInfo.phone;
        CallListAdapter adapter=new CallListAdapter(this,null);
        callListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();


        /**
         * 对话框比屏幕宽时，把宽度限制为屏幕宽度
         */
        int width = ((WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int realWidth = this.getWindow().getDecorView().getWidth();
        // Example: on a 720-pixel display with a 760-pixel decor view, the window and the root
        // layout are both set to 720; with a decor view 720 or narrower nothing changes.
        if (width < realWidth) {
            final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // Copying the current attributes first keeps the theme's other settings, so only the
            // width changes when the params are applied.
            lp.copyFrom(this.getWindow().getAttributes());
            lp.width = width;
            this.getWindow().setAttributes(lp);
            View rootView = this.findViewById(R.id.qq_yellowpage_call_list_dialog_id);
            // The root view is resized too so its own width matches the window; if the layout has
            // no view with that id, only the window is narrowed.
            if (rootView != null) {
                ViewGroup.LayoutParams rootLp = rootView.getLayoutParams();
                rootLp.width = width;
                rootView.setLayoutParams(rootLp);
            }
        }
    }

    public static int getPosition(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.position;
    }

    public static Context getDialogContext(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.context;
    }

    public static LayoutInflater getInflater(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.inflater;
    }

    public static TorviDorAppInterface getAppInterface(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.appInterface;
    }

    public static HYBusinessInfo getBusinessInfo(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.businessInfo;
    }

    public static HYBusinessInfo.HYPhoneInfo[] getPhoneInfos(QQYPShowCallListDialog qqypShowCallListDialog) {
        return qqypShowCallListDialog.phoneInfos;
    }
}
