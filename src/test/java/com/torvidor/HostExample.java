/*
 * Captures one plug-in screen as the host would show it. The base class's @Before has already
 * started the back end and bound HYService when run() begins. The test then seeds the current
 * city, launches the activity by class name and polls its shown texts until they settle. Finally
 * it draws the window into a PNG and prints the texts.
 */
package com.torvidor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tencent.common.app.BaseApplicationImpl;

import cooperation.huangye.HYSharedPref;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part of a start, run by the README's start command (not by `mvn test`):
 *   mvn -q test -Dtest=HostExample -Dsurefire.failIfNoSpecifiedTests=false -Dscreen=QQYPHomePageActivity [-Dcity=1] [-Dextras=business_id=b2101,...]
 * starts the back-end replacement, makes the city current (a city id of the back end's data set), launches the
 * screen (a class of com.torvidor.activity) with the extras given (true/false: boolean, digits: int, else text),
 * waits until its texts stay the same for two seconds, prints them and saves target/<screen>[-<city>].png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class HostExample extends HostTestBase {

    @Test
    public void run() throws Exception {
        String screen = System.getProperty("screen", "QQYPHomePageActivity");
        String city = System.getProperty("city", "");
        if (!city.isEmpty()) {
            // Reads the cities list from the file named by backend.data (default
            // stubs/backend/data.json) and compares ids as strings; an id with no match writes
            // nothing.
            JSONArray cities = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8)).getJSONArray("cities");
            for (int i = 0; i < cities.length(); i++) {
                if (cities.getJSONObject(i).getString("id").equals(city)) {
                    // Both keys carry the runtime's account, so the values belong to the current
                    // runtime; a matching id that is not numeric makes parseInt throw.
                    String account = BaseApplicationImpl.getApplication().getRuntime().getAccount();
                    HYSharedPref.getInstance().putInt("CurrentCityId." + account, Integer.parseInt(city));
                    HYSharedPref.getInstance().putString("CurrentCityName." + account, cities.getJSONObject(i).getString("name"));
                }
            }
        }
        Intent intent = new Intent();
        // An unset extras property splits into one empty string, which has no '=' and is skipped,
        // as is any entry without '='.
        for (String extra : System.getProperty("extras", "").split(",")) {
            // Limit 2 keeps any later '=' in the value: a=b=c gives key a and value b=c.
            String[] pair = extra.split("=", 2);
            if (pair.length == 2) {
                if (pair[1].equals("true") || pair[1].equals("false")) {
                    intent.putExtra(pair[0], Boolean.parseBoolean(pair[1]));
                } else if (pair[1].matches("-?\\d+")) {
                    intent.putExtra(pair[0], Integer.parseInt(pair[1]));
                } else {
                    intent.putExtra(pair[0], pair[1]);
                }
            }
        }
        intent.setClassName(BaseApplicationImpl.getApplication(), "com.torvidor.activity." + screen);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity to resumed and runs the main looper, so the application's
        // queued start-up work runs here as well.
        View root = Robolectric.buildActivity(type, intent).setup().get().getWindow().getDecorView();

        // Stops once the texts have been unchanged for two seconds, or after 30 seconds overall;
        // hitting that limit does not fail the run, and the last texts are used.
        long end = System.currentTimeMillis() + 30000;
        List<String> texts = texts(root);
        long stableSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - stableSince < 2000 && System.currentTimeMillis() < end) {
            idle(100);
            List<String> now = texts(root);
            if (!now.equals(texts)) {
                texts = now;
                stableSince = System.currentTimeMillis();
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: screen QQYPHomePageActivity with city 1 gives
        // target/QQYPHomePageActivity-1.png; without a city the suffix is left off.
        File png = new File("target", screen + (city.isEmpty() ? "" : "-" + city) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // host.backend holds the base URL that startBackend stored for this JVM.
        System.out.println("== " + screen + " (back end " + System.getProperty("host.backend") + ")");
        for (String text : texts) {
            System.out.println(text);
        }
        System.out.println("== saved " + png.getPath());
    }
}
