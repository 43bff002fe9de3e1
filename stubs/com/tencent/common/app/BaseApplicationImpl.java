// Stand-in for the host app's BaseApplicationImpl: the application that makes and starts the process's runtime.
package com.tencent.common.app;

import com.tencent.qphone.base.util.BaseApplication;

import mqq.app.AppRuntime;

public class BaseApplicationImpl extends BaseApplication {

    private static BaseApplicationImpl application;
    private AppRuntime runtime;

    public static BaseApplicationImpl getApplication() {
        return application;
    }

    public AppRuntime getRuntime() {
        return runtime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        runtime = createRuntime(getProcessName());
        runtime.onCreate(null);
    }

    /** Makes the runtime of this process; an application that brings its own runtime overrides this. */
    protected AppRuntime createRuntime(String processName) {
        return new AppRuntime();
    }
}
