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

    public void a(Object caller, String text) {
    }

    public void a(String text) {
    }

    public void log(Object caller, String text) {
    }

    public void log(String text) {
    }

    public void logFor(Object caller, String text) {
    }

    public void logMessage(String text) {
    }

    public void trace(String text) {
    }

    public void traceInstance(Object caller, String text) {
    }

    public void traceMethod(Object caller, String text) {
    }
}
