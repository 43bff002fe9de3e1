// Stand-in for the host app's AppInterface: a process's runtime that knows its application.
package com.tencent.common.app;

import com.tencent.qphone.base.util.BaseApplication;

import mqq.app.AppRuntime;

public abstract class AppInterface extends AppRuntime {

    public BaseApplication app;

    public AppInterface(BaseApplicationImpl application, String processName) {
        this.app = application;
    }

    public BaseApplicationImpl getApplication() {
        return (BaseApplicationImpl) app;
    }
}
