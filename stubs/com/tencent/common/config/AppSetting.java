// Stand-in for the host app's AppSetting: the host's build settings.
package com.tencent.common.config;

public class AppSetting {

    public static int appId;
}
