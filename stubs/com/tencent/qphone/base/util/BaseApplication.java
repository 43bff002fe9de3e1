// Stand-in for the host app's BaseApplication: the application, reachable from anywhere as the context.
package com.tencent.qphone.base.util;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {

    private static BaseApplication context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
