// Stand-in for the host app's SystemBarCompact: colours the status bar of an activity or dialog.
package com.tencent.widget.immersive;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class SystemBarCompact {

    private final Window window;
    private final int color;

    public SystemBarCompact(Activity activity, boolean tint, int color) {
        this.window = activity.getWindow();
        this.color = color;
    }

    public SystemBarCompact(Dialog dialog, boolean tint, int color) {
        this.window = dialog.getWindow();
        this.color = color;
    }

    public void init() {
        window.setStatusBarColor(color);
    }
}
