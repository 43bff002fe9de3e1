// Stand-in for the host app's QQToast: an Android toast shown yOffset pixels from the top.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class QQToast {

    private final Context context;
    private String message;
    private int duration;

    public QQToast(Context context) {
        this.context = context;
    }

    /** The plain toast shows no icon. */
    public void setToastIcon(int iconId) {
    }

    public void setToastMsg(String message) {
        this.message = message;
    }

    /** 0 is a short toast, anything else a long one. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void show(int yOffset) {
        Toast toast = Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
