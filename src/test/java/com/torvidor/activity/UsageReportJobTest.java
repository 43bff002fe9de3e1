/*
 * Stores the current city for the runtime's account and notes how many statistics events and
 * reports already exist. It then opens the home and waits for a Shanghai business to appear, and
 * inspects only what was added after the noted counts. Exactly one clickHomepageEntry event must
 * carry the page name, the city and the account. At least one CliOper report must carry the
 * download counter's tag.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvidor.HostTestBase;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.mobileqq.statistics.StatisticCollector;

import cooperation.huangye.HYSharedPref;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opening the home hands its usage reports to the host's statistics. */
public class UsageReportJobTest extends HostTestBase {

    @Test
    public void openingTheHomeRecordsItsEntryReportWithTheCurrentCity() {
        String account = BaseApplicationImpl.getApplication().getRuntime().getAccount();
        // Both keys end with the account, so the city is stored per account. Id 1 named 上海 is why
        // the wait below looks for a Shanghai shop.
        HYSharedPref.getInstance().putInt("CurrentCityId." + account, 1);
        HYSharedPref.getInstance().putString("CurrentCityName." + account, "上海");
        List<Object[]> events = StatisticCollector.getInstance(RuntimeEnvironment.getApplication()).events;
        int eventsBefore = events.size();
        int reportsBefore = ReportController.reports.size();

        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("弄堂小笼外卖"), 20000);

        List<Map<?, ?>> entries = new ArrayList<>();
        // Copies only the new tail before looping, so events added meanwhile cannot disturb the
        // iteration.
        for (Object[] event : new ArrayList<>(events.subList(eventsBefore, events.size()))) {
            // Index 1 of an event holds its name and index 5 its parameter map.
            if (event[1].equals("actQQYellowpageEvt") && ((Map<?, ?>) event[5]).get("operation").equals("clickHomepageEntry")) {
                entries.add((Map<?, ?>) event[5]);
            }
        }
        assertEquals(1, entries.size());
        Map<?, ?> entry = entries.get(0);
        assertEquals("homePage|上海|" + account, entry.get("curPageName") + "|" + entry.get("cityName") + "|" + entry.get("uin"));
        // the host's counter of the city file downloaded over the mobile network
        boolean download = false;
        for (Object[] report : new ArrayList<>(ReportController.reports.subList(reportsBefore, ReportController.reports.size()))) {
            // |= keeps the flag true once any report matches.
            download |= report[0].equals("CliOper") && report[3].equals("0X8005220");
        }
        assertTrue(download);
    }
}
