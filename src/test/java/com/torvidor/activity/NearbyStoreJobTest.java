/*
 * Robolectric tests of the nearby-store screen, with a geocoder shadow that names the place a
 * setLocation fix is in. The screen is opened either by tapping through the home and the 便民 list,
 * or directly with the intent that list's row builds. Each test compares the screen's texts in
 * order. The last test opens the screen with location off, so it sits in its failed state, then
 * hands rows to its data listener to check distance formatting.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.torvidor.HostTestBase;
import com.torvidor.R;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HYLocationInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The nearby stores of a sub-category, nearest first with their distances, opened from its list's nearby row. */
@Config(shadows = HostTestBase.LocalityGeocoder.class)
public class NearbyStoreJobTest extends HostTestBase {

    /**
     * Polls up to 20 s for shown, then returns all texts so a caller can assert on the whole
     * screen at once.
     */
    private static List<String> waitForTexts(Activity screen, String shown) {
        waitFor(() -> texts(screen.getWindow().getDecorView()).contains(shown), 20000);
        return texts(screen.getWindow().getDecorView());
    }

    /** The nearby screen as the business list's nearby row of 便民 opens it. */
    private static QQYPNearbyStoreActivity openNearbyStores() {
        // Sub-category 301 in an integer list, plus the title, which the screen shows after its
        // back button.
        Intent intent = new Intent().putIntegerArrayListExtra("sub_cat_ids", new ArrayList<>(List.of(301))).putExtra("title", "便利店");
        return Robolectric.buildActivity(QQYPNearbyStoreActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheStoresNearestFirst() throws Exception {
        // The fix is set before any screen opens.
        setLocation(39.915, 116.404, "北京市");
        Activity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitForTexts(home, "便民");
        // Cleared so the tap below is not dropped as a second launch within a second.
        QQYPBusinessListActivity.lastClickTime = 0;
        Activity list = open(home, "便民");
        waitForTexts(list, "附近的便利店");

        Activity nearby = open(list, "附近的便利店");
        // Nearest first: 661m before 2.8km. Each row shows the name, distance, phone, address and
        // call button.
        assertEquals(List.of("返回", "便利店", "晨光便利店(王府井店)", "661m", "010-65000301", "东城区王府井大街200号", "拨打",
                "街角便利店(朝阳门店)", "2.8km", "010-65000302", "朝阳区朝阳门外大街9号", "拨打"), waitForTexts(nearby, "661m"));

        // a row shows the store on the host's map; its call button dials through the host
        tap(nearby.getWindow().getDecorView(), "晨光便利店(王府井店)");
        // The map intent's "options" extra is a JSON string. It holds the coordinates as strings,
        // the name, the address and a "from" field.
        assertEquals("{\"lat\":\"39.9165\",\"lng\":\"116.4115\",\"title\":\"晨光便利店(王府井店)\",\"desc\":\"东城区王府井大街200号\",\"from\":\"torvidor\"}",
                shadowOf(nearby).getNextStartedActivity().getStringExtra("options"));
        tap(nearby.getWindow().getDecorView(), "拨打");
        // The call goes through the host before the dialer intent reaches the application, so the
        // looper runs first.
        idle(100);
        assertEquals("tel:010-65000301", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void showsTheEmptyStateWhereNoStoreIsNear() {
        // in 杭州, where the back end has no store
        setLocation(30.27, 120.15, "杭州市");
        Activity picker = Robolectric.buildActivity(QQYPCityActivity.class).setup().get();
        waitForTexts(picker, "热门城市");
        Activity nearby = openNearbyStores();
        // hy_get_more is the text shown for the empty state here and the failed state below.
        String empty = nearby.getString(R.string.hy_get_more);
        assertEquals(List.of("返回", "便利店", empty), waitForTexts(nearby, empty));
    }

    @Test
    public void formatsTheDistances() {
        // no location: the failed state
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        QQYPNearbyStoreActivity nearby = openNearbyStores();
        waitForTexts(nearby, nearby.getString(R.string.hy_get_more));

        // as the nearby helper hands the back end's stores over
        String[] distances = { "99", "589", "1410", "-5", "near", null };
        // One bare store per distance string; only locationInfo.distance is set.
        List<HYBusinessInfo> stores = new ArrayList<>();
        for (String distance : distances) {
            HYBusinessInfo store = new HYBusinessInfo();
            store.locationInfo = new HYLocationInfo();
            store.locationInfo.distance = distance;
            stores.add(store);
        }
        // Success with six stores replaces the failed state with six rows.
        nearby.dataListener.onDataLoaded(true, stores);
        idle(100);
        ListAdapter adapter = QQYPNearbyStoreActivity.getStoreListView(nearby).getAdapter();
        List<String> shown = new ArrayList<>();
        // Each row is built from the adapter with no recycled view and no parent, and its distance
        // text is read.
        for (int i = 0; i < distances.length; i++) {
            shown.add(((TextView) adapter.getView(i, null, null).findViewById(R.id.distance_text)).getText().toString());
        }
        // Worked cases: 99 gives "<100m", 589 gives "589m", and 1410 gives "1.4km". A negative,
        // non-numeric or null distance shows an empty text.
        assertEquals(List.of("<100m", "589m", "1.4km", "", "", ""), shown);
    }
}
