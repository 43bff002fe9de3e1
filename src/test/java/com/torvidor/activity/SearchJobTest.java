/*
 * Drives the search dialog end to end under Robolectric. Each test opens the home, and sometimes a
 * category's business list, then taps a search box to get a QQYPSearchResultDialog and types into
 * its input. Results arrive asynchronously, so every check first waits until an expected text is
 * on screen and only then compares all adapter rows against an exact list. Rows mix category
 * headers, business names and action rows, so each asserted list fixes both the content and the
 * order of the results. Taps are made by visible text, and the dialog overload of tap pauses
 * briefly after each one.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.tencent.widget.XListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Searching businesses from the home's and a business list's search box. */
public class SearchJobTest extends HostTestBase {

    @Test
    public void searchesAllCategoriesFromTheHome() {
        QQYPHomePageActivity home = openHome();
        QQYPSearchResultDialog dialog = openSearch(home.searchBar.searchEdit);
        // no history yet: the recommended business
        waitFor(() -> shows(dialog, "晨光便利店(王府井店)"), 20000);
        // With an empty box and no history, the dialog shows one header followed by the
        // recommended business. rows reads the adapter from position 0 upward, so the header comes
        // first.
        assertEquals(Arrays.asList("热门商家", "晨光便利店(王府井店)"), rows(dialog));
        dialog.searchBar.searchInput.setText("王府井");
        waitFor(() -> shows(dialog, "京味披萨(王府井店)"), 20000);
        // A keyword groups its matches by category, here 美食 before 便民. Both businesses carry 王府井
        // in their names.
        assertEquals(Arrays.asList("美食", "京味披萨(王府井店)", "便民", "晨光便利店(王府井店)"), rows(dialog));
        tap(dialog, "京味披萨(王府井店)");
        // The detail activity is started from the home that owns the dialog, so the intent is read
        // from the home's shadow. It carries the business id as a string extra.
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(QQYPBusinessDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b2101", detail.getStringExtra("business_id"));
        dialog.searchBar.searchInput.setText("火星");
        // A keyword with no match shows the no_result string instead of leaving the list empty.
        waitFor(() -> shows(dialog, home.getString(R.string.no_result)), 20000);
    }

    @Test
    public void listSearchFindsOnlyItsCategoryAndWidens() {
        QQYPBusinessListActivity list = openList(openHome(), "便民");
        QQYPSearchResultDialog dialog = openSearch(list.searchBar.searchEdit);
        dialog.searchBar.searchInput.setText("王府井");
        waitFor(() -> shows(dialog, "晨光便利店(王府井店)"), 20000);
        // Searching inside the 便民 list keeps only that category's matches and ends with a widening
        // row. Tapping that row reruns the same keyword over all categories and gives the same
        // rows as the home's search in the first test.
        assertEquals(Arrays.asList("便民", "晨光便利店(王府井店)", "搜索全部分类"), rows(dialog));
        tap(dialog, "搜索全部分类");
        waitFor(() -> shows(dialog, "京味披萨(王府井店)"), 20000);
        assertEquals(Arrays.asList("美食", "京味披萨(王府井店)", "便民", "晨光便利店(王府井店)"), rows(dialog));
    }

    @Test
    public void groupsShowAtMostFourWithARowThatNarrows() {
        QQYPSearchResultDialog dialog = openSearch(openHome().searchBar.searchEdit);
        // "区" is in every Beijing address: five of 美食, one of 出行, two of 便民
        dialog.searchBar.searchInput.setText("区");
        waitFor(() -> shows(dialog, "在“美食”中搜索"), 20000);
        // 美食 has five matches but only four are listed, followed by a row that narrows the search
        // to 美食. 出行 has one match and 便民 two, so neither gets such a row.
        assertEquals(Arrays.asList("美食", "京味披萨(王府井店)", "胡同小馆外卖", "老北京炸酱面(前门店)", "铜锅涮肉(西单店)", "在“美食”中搜索",
                "出行", "京城出租车调度中心", "便民", "晨光便利店(王府井店)", "街角便利店(朝阳门店)"), rows(dialog));
        tap(dialog, "在“美食”中搜索");
        waitFor(() -> shows(dialog, "搜索全部分类"), 20000);
        // Narrowed to 美食, all five matches show, the fifth being 麻辣香锅火锅城. The last row now widens
        // the search again.
        assertEquals(Arrays.asList("美食", "京味披萨(王府井店)", "胡同小馆外卖", "老北京炸酱面(前门店)", "铜锅涮肉(西单店)", "麻辣香锅火锅城",
                "搜索全部分类"), rows(dialog));
    }

    @Test
    public void historyShowsInAllAndInTheCategoryAndClears() {
        QQYPHomePageActivity home = openHome();
        QQYPSearchResultDialog dialog = openSearch(home.searchBar.searchEdit);
        dialog.searchBar.searchInput.setText("王府井");
        waitFor(() -> shows(dialog, "京味披萨(王府井店)"), 20000);
        // Choosing a result before closing with 取消 is what leaves both the keyword and the
        // business in the history checked below.
        tap(dialog, "晨光便利店(王府井店)");
        tap(dialog, "取消");
        List<String> history = Arrays.asList("搜索“王府井”", "最近联系", "晨光便利店(王府井店)", "清除搜索历史");
        // the selection is kept for all categories and for its own (便民)
        QQYPSearchResultDialog inList = openSearch(openList(home, "便民").searchBar.searchEdit);
        waitFor(() -> shows(inList, "清除搜索历史"), 20000);
        // The history rows are the last search, a header, the chosen business and a clear row. The
        // list was opened for 便民, the chosen business's category, which is why the entries show
        // there.
        assertEquals(history, rows(inList));
        // the last search puts its keyword back into the box
        tap(inList, "搜索“王府井”");
        waitFor(() -> shows(inList, "搜索全部分类"), 20000);
        assertEquals("王府井", inList.searchBar.searchInput.getText().toString());
        QQYPSearchResultDialog again = openSearch(home.searchBar.searchEdit);
        waitFor(() -> shows(again, "清除搜索历史"), 20000);
        assertEquals(history, rows(again));
        tap(again, "清除搜索历史");
        waitFor(() -> shows(again, "热门商家"), 20000);
        // After clearing, the dialog falls back to the hot-business view of the first test.
        assertEquals(Arrays.asList("热门商家", "晨光便利店(王府井店)"), rows(again));
    }

    @Test
    public void failedAnswerShowsLoadFailed() {
        QQYPHomePageActivity home = openHome();
        QQYPSearchResultDialog dialog = openSearch(home.searchBar.searchEdit);
        String backend = System.getProperty("host.backend");
        // the host reaches no search service there: its answer fails
        System.setProperty("host.backend", backend + "/gone");
        // host.backend is a JVM-wide property, so finally restores it even when the wait fails.
        // Otherwise later tests would also reach the broken path.
        try {
            dialog.searchBar.searchInput.setText("王府井");
            waitFor(() -> shows(dialog, home.getString(R.string.torvidor_load_failed)), 20000);
        } finally {
            System.setProperty("host.backend", backend);
        }
    }

    @Test
    public void aClosedSearchEndsItsThread() {
        QQYPHomePageActivity home = openHome();
        // The count is taken before the dialog opens, so closing it must bring the count back to
        // this number rather than to zero.
        long before = searchThreads();
        tap(openSearch(home.searchBar.searchEdit), "取消");
        waitFor(() -> searchThreads() == before, 5000);
    }

    private static long searchThreads() {
        // Matches the exact thread name across every live thread in the JVM.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("torvidor_search")).count();
    }

    private static QQYPHomePageActivity openHome() {
        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        // setup() takes the activity through create, start and resume, but the hot list fills
        // asynchronously. A known business name marks the home as ready.
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("京味披萨(王府井店)"), 20000);
        return home;
    }

    /** Taps a category of the home's grid and starts the business list that it asks for. */
    private static QQYPBusinessListActivity openList(QQYPHomePageActivity home, String category) {
        tap(home.getWindow().getDecorView(), category);
        return Robolectric.buildActivity(QQYPBusinessListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Taps a search box and waits until the search dialog has slid in. */
    private static QQYPSearchResultDialog openSearch(View searchBox) {
        // The previous latest dialog is kept so that a dialog left over from an earlier open is
        // not mistaken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        searchBox.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 5000);
        return (QQYPSearchResultDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean shows(QQYPSearchResultDialog dialog, String text) {
        return texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /** The texts of all the result list's rows (also those scrolled off the screen). */
    private static List<String> rows(QQYPSearchResultDialog dialog) {
        XListView list = QQYPSearchResultDialog.getResultList(dialog);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < dialog.adapter.getCount(); i++) {
            // Each row is built with getView and a null convertView instead of read from the
            // visible children, which is how rows scrolled off screen are included. A row that is
            // itself a TextView is read directly; any other row is read through its name_text
            // child.
            View row = dialog.adapter.getView(i, null, list);
            rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(R.id.name_text))).getText().toString());
        }
        return rows;
    }

    private static void tap(QQYPSearchResultDialog dialog, String text) {
        tap(dialog.getWindow().getDecorView(), text);
        idle(300);
    }
}
