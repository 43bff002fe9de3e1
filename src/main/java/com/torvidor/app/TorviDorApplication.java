package com.torvidor.app;

import com.tencent.common.app.BaseApplicationImpl;

import mqq.app.AppRuntime;

/**
 * The plug-in's start: the process's runtime is a TorviDorAppInterface, which every screen and
 * HYService take from the application.
 */
public class TorviDorApplication extends BaseApplicationImpl {

    @Override
    protected AppRuntime createRuntime(String processName) {
        return new TorviDorAppInterface(this, processName);
    }
}
