// Stand-in for the host app's PreciseLogCat_raven: takes the code's trace strings and does nothing with them.
package com.tencent.mobileqq;

public class PreciseLogCat_raven {

    private static final PreciseLogCat_raven instance = new PreciseLogCat_raven();

    public static PreciseLogCat_raven getInstance() {
        return instance;
    }

    public static PreciseLogCat_raven a() {
        return instance;
    }

    public void a(Object caller, String s) {
    }

    public void a(String s) {
    }

    public void log(Object caller, String s) {
    }

    public void log(String s) {
    }

    public void logFor(Object caller, String s) {
    }

    public void logMessage(String s) {
    }

    public void trace(String s) {
    }

    public void traceInstance(Object caller, String s) {
    }

    public void traceMethod(Object caller, String s) {
    }
}
