// Stand-in for the host app's SettingCloneUtil: the user's host settings. None is set here, so each has its default.
package com.tencent.mobileqq.msf.sdk;

import android.content.Context;

public class SettingCloneUtil {

    public static boolean readValue(Context context, String uin, String title, String key, boolean defaultValue) {
        return defaultValue;
    }
}
