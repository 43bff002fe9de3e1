// Stand-in for the host app's SettingCloneUtil: the user's host settings, read from the host's preferences
// file "host_settings" (a setting not stored there has its default).
package com.tencent.mobileqq.msf.sdk;

import android.content.Context;

public class SettingCloneUtil {

    public static boolean readValue(Context context, String uin, String title, String key, boolean defaultValue) {
        return context.getSharedPreferences("host_settings", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
