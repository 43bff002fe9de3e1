// Stand-in for the host app's ReportController: keeps the reports in memory, in order, instead of sending them.
package com.tencent.mobileqq.statistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mqq.app.AppRuntime;

public class ReportController {

    /** Each report's arguments after the runtime, as given. */
    public static final List<Object[]> reports = Collections.synchronizedList(new ArrayList<Object[]>());

    public static void reportClickEvent(AppRuntime app, String tag, String mainAction, String toUin, String subAction,
            String actionName, int fromType, int result, String r2, String r3, String r4, String r5) {
        reports.add(new Object[] {tag, mainAction, toUin, subAction, actionName, fromType, result, r2, r3, r4, r5});
    }
}
