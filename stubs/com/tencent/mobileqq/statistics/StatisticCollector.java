// Stand-in for the host app's StatisticCollector: keeps the events in memory, in order, instead of sending them.
package com.tencent.mobileqq.statistics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class StatisticCollector {

    private static final StatisticCollector instance = new StatisticCollector();

    /** Each event's arguments, as given. */
    public final List<Object[]> events = Collections.synchronizedList(new ArrayList<Object[]>());

    public static StatisticCollector getInstance(Context context) {
        return instance;
    }

    public void reportEvent(String uin, String eventName, boolean success, long duration, long size,
            HashMap<String, String> params, String reserved) {
        events.add(new Object[] {uin, eventName, success, duration, size, params, reserved});
    }
}
