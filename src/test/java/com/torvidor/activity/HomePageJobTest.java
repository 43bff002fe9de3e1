/*
 * Robolectric tests that open the home against the test back end and read its view texts: with the
 * back end up, offline with nothing stored, and once with the configuration parser on its own. The
 * offline test moves the main looper ahead in fake time instead of waiting. The parser test
 * fetches the live /config answer, so it follows whatever the back end serves.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.torvidor.data.HYDataConfig;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The home shows the current city's yellow pages from the back end. */
public class HomePageJobTest extends HostTestBase {

    /**
     * Builds and sets up a fresh home, then polls up to 20 s for shown; the texts are read again
     * after the wait, so the list also holds whatever else has loaded by then.
     */
    private static List<String> openHome(String shown) {
        View root = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains(shown), 20000);
        return texts(root);
    }

    @Test
    public void showsBeijingByDefault() {
        List<String> texts = openHome("京味披萨(王府井店)");
        // city name, a life service, a category and hot businesses with their first numbers
        assertTrue(texts.toString(), texts.contains("北京") && texts.contains("打车") && texts.contains("美食")
                && texts.contains("010-65000101") && texts.contains("铜锅涮肉(西单店)"));
    }

    @Test
    public void offlineWithoutStoredConfigurationShowsTheRetryRow() {
        goOffline();
        View root = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get().getWindow().getDecorView();
        // past the 30 s that the data helpers wait for an answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        String retry = root.getResources().getString(R.string.hy_get_more);
        // The retry row uses the string resource read above; the extra 10 s leaves time for the
        // failure to reach the list after the looper jump.
        waitFor(() -> texts(root).contains(retry), 10000);
    }

    @Test
    public void aConfigurationWithoutCityFilesParses() throws Exception {
        // Reads the back end's configuration as UTF-8 JSON; swapping "cityconfigs" for an empty
        // object keeps every other field, so only the missing city files are under test.
        JSONObject config = new JSONObject(new String(new URL(startBackend() + "/config").openStream().readAllBytes(), StandardCharsets.UTF_8));
        config.put("cityconfigs", new JSONObject());
        assertTrue(new HYDataConfig().parseConfig(config.toString()));
    }
}
