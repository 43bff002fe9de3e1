// Stand-in for the host app's QQProgressDialog: a spinner with a message, offsetY pixels from the top.
package com.tencent.mobileqq.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QQProgressDialog extends Dialog {

    private final TextView message;

    public QQProgressDialog(Context context, int offsetY) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        getWindow().setGravity(Gravity.TOP);
        getWindow().getAttributes().y = offsetY;
    }

    public void a(String text) {
        message.setText(text);
    }
}
