package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYCacheRecord;
import com.torvidor.utils.SampleBusinessGroupAdapter;
import com.tencent.common.app.BaseApplicationImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/** A home category opens its business list (one sub-type) or its tabbed category screen (several). */
public class CategoryJobTest extends HostTestBase {

    private static Activity openHome() {
        Activity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("快递"), 20000);
        return home;
    }

    /** Taps the category's cell in the home's grid and launches the screen that the tap started. */
    private static Activity openCategory(Activity home, String category, String shown) throws Exception {
        // as if the last launch were long ago: the screens drop a launch within a (real) second of the last one
        QQYPBusinessListActivity.lastClickTime = QQYPBusinessCategoryActivity.lastClickTime = 0;
        Activity screen = open(home, category);
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(shown), 20000);
        return screen;
    }

    private static TorviDorAppInterface app() {
        return (TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime();
    }

    @Test
    public void oneSubTypeListsTheCitysBusinessesInSections() throws Exception {
        Activity list = openCategory(openHome(), "便民", "街角便利店(朝阳门店)");
        View root = list.getWindow().getDecorView();
        assertTrue(list instanceof QQYPBusinessListActivity);
        // title, nearby row, the (empty) hot section, then the businesses under their pinyin initials
        assertEquals(Arrays.asList("返回", "便民", "附近的便利店", "热门商家", "C", "晨光便利店(王府井店)", "010-65000301", "拨打",
                "J", "街角便利店(朝阳门店)", "010-65000302", "拨打"), texts(root));
        // the index bar's "J" selects the J divider, counting the empty hot section's divider above it
        View index = root.findViewById(R.id.ypindex_v);
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, (9 + 0.5f) * index.getHeight() / SampleBusinessGroupAdapter.indexLetters.length, 0));
        idle(100);
        assertEquals(Arrays.asList("J"), texts(((ListView) root.findViewById(R.id.ypbusinesslist_pdlv)).getSelectedView()));

        tap(root, "街角便利店(朝阳门店)");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(QQYPBusinessDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2302", detail.getStringExtra("business_id"));
        idle(100);
        assertNotNull(app().getHYRecordProxy().getBusinessInfo("b2302"));

        // the row's call button: the host's bridge opens the dialer with the business's number
        View row = find(root, "010-65000302");
        while (row.findViewById(R.id.trigger_btn) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.trigger_btn).performClick();
        idle(100);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010-65000302", dial.getDataString());
    }

    @Test
    public void severalSubTypesShowATabAndAPageEach() throws Exception {
        QQYPBusinessCategoryActivity screen = (QQYPBusinessCategoryActivity) openCategory(openHome(), "美食", "胡同小馆外卖");
        View root = screen.getWindow().getDecorView();
        List<View> pages = screen.pagerAdapter.getPageGroups();
        assertTrue(texts(root).containsAll(Arrays.asList("外卖", "火锅")));
        List<String> takeaway = texts(pages.get(0));
        assertEquals(Arrays.asList("附近的外卖", "在线订餐", "热门商家", "京味披萨(王府井店)", "010-65000101", "拨打", "H", "胡同小馆外卖"),
                takeaway.subList(0, 8));
        assertEquals(Arrays.asList("附近的火锅", "热门商家", "M", "麻辣香锅火锅城", "010-65000105", "拨打", "T", "铜锅涮肉(西单店)", "010-65000104", "拨打"),
                texts(pages.get(1)));

        // the index bar's "L" brings the first page's L section (below the fold) into view
        assertTrue(!takeaway.contains("老北京炸酱面(前门店)"));
        View index = root.findViewById(R.id.ypindex_v);
        float y = (11 + 0.5f) * index.getHeight() / SampleBusinessGroupAdapter.indexLetters.length;
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        waitFor(() -> texts(pages.get(0)).contains("老北京炸酱面(前门店)"), 5000);

        // the 火锅 tab (Robolectric's TabHost keeps the tab labels out of its TabWidget, so the tab is chosen directly)
        ((TabHost) root.findViewById(R.id.tab_host)).setCurrentTab(1);
        idle(100);
        tap(pages.get(1), "铜锅涮肉(西单店)");
        assertEquals("b2104", shadowOf(screen).getNextStartedActivity().getStringExtra("business_id"));
    }

    @Test
    public void freshCachedAnswerIsUsedAndAnOldOneIsNot() throws Exception {
        Activity home = openHome();
        openCategory(home, "快递", "鸿运速递").finish();
        String backend = System.getProperty("host.backend");
        BackendServer stopped = new BackendServer();
        stopped.start();
        stopped.stop();
        System.setProperty("host.backend", stopped.baseUrl());
        try {
            // no back end now: the answer stored a moment ago (city 北京, sub-type 401) still fills the list
            openCategory(home, "快递", "鸿运速递").finish();
            // once it is a day old it is not used: the request goes out, fails, and the list shows the failed state
            HYCacheRecord cached = app().getHYRecordProxy().queryCacheRecord(1, 2, "|401");
            cached.cacheTime -= 86400000L;
            app().getHYRecordProxy().saveCacheRecord(cached);
            idle(100);
            List<String> texts = texts(openCategory(home, "快递", home.getString(R.string.hy_get_more)).getWindow().getDecorView());
            assertTrue(texts.toString(), !texts.contains("鸿运速递"));
        } finally {
            System.setProperty("host.backend", backend);
        }
    }
}
