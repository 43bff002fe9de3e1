// Stand-in for the host app's BasePluginActivity: a plug-in screen run as an ordinary activity.
package com.tencent.mobileqq.pluginsdk;

import android.app.Activity;

import com.tencent.common.app.BaseApplicationImpl;

import mqq.app.AppRuntime;

public class BasePluginActivity extends Activity {

    public AppRuntime getAppRuntime() {
        return BaseApplicationImpl.getApplication().getRuntime();
    }

    /** No proxy activity here: the plug-in screen is itself the activity to start others from. */
    public Activity getOutActivity() {
        return this;
    }
}
