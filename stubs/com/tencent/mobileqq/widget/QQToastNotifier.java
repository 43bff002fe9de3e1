// Stand-in for the host app's QQToastNotifier: shows a string resource as a QQToast.
package com.tencent.mobileqq.widget;

import android.content.Context;

public class QQToastNotifier {

    private final Context context;

    public QQToastNotifier(Context context) {
        this.context = context;
    }

    /** The icon type is not shown by this stand-in. */
    public void showToast(int textId, int yOffset, int iconType, int duration) {
        QQToast toast = new QQToast(context);
        toast.setToastMsg(context.getString(textId));
        toast.setDuration(duration);
        toast.show(yOffset);
    }
}
