// Stand-in for the host app's QLog: the host's logger, written to android.util.Log.
package com.tencent.qphone.base.util;

import android.util.Log;

public class QLog {

    private static final String TAG = "QLog";

    /** Colour-level logs are on when debug logging is on for the tag QLog (log.tag.QLog). */
    public static boolean isColorLevel() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDevelopLevel() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void d(String tag, int level, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String tag, int level, String msg, Throwable tr) {
        Log.d(tag, msg, tr);
    }

    public static void d(String tag, int level, Object... msgs) {
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs) {
            sb.append(msg);
        }
        Log.d(tag, sb.toString());
    }

    public static void i(String tag, int level, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, int level, String msg) {
        Log.e(tag, msg);
    }
}
