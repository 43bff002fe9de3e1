// Stand-in for the host app's BubblePopupWindow: a PopupWindow that tells the host's OnDismissListener
// when it closes.
package com.tencent.widget;

import android.view.View;
import android.widget.PopupWindow;

public class BubblePopupWindow extends PopupWindow {

    public BubblePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setOnDismissListener(final OnDismissListener listener) {
        super.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                listener.onDismiss();
            }
        });
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
