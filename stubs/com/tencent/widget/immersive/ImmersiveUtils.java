// Stand-in for the host app's ImmersiveUtils: this host draws no translucent status bar.
package com.tencent.widget.immersive;

import android.content.res.Resources;

public class ImmersiveUtils {

    /** 1 would mean the translucent status bar is supported. */
    public static int isSupporImmersive() {
        return 0;
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
