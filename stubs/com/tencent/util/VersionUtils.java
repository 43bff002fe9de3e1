// Stand-in for the host app's VersionUtils: checks of the Android version.
package com.tencent.util;

import android.os.Build;

public class VersionUtils {

    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
