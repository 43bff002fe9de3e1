package com.torvidor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvidor.ipc.HYService;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import backend.BackendServer;

/**
 * The host's part for the tests: one back-end replacement per JVM (its base URL in the setting host.backend,
 * which the host's bridge stand-in reads) and the plug-in's HYService bindable as the host binds it. The
 * application (TorviDorApplication, from the manifest) has already made and started the runtime; its queued
 * start-up work (bridge, configuration) first runs when the main looper runs (an activity's setup(), waitFor),
 * so a test can go offline or set preferences before.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    @Before
    public void startHost() throws IOException {
        startBackend();
        bindPluginService();
    }

    /** Starts the back-end replacement once per JVM (unless host.backend is already set) and returns its base URL. */
    public static synchronized String startBackend() throws IOException {
        if (System.getProperty("host.backend") == null) {
            BackendServer server = new BackendServer();
            server.start();
            System.setProperty("host.backend", server.baseUrl());
        }
        return System.getProperty("host.backend");
    }

    /** Lets bindService reach the plug-in's HYService binder, as in the host. */
    public static void bindPluginService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, "com.torvidor.ipc.HYService");
        // not create(): that would run the main looper, and with it the start-up work queued by the application
        IBinder binder = Robolectric.buildService(HYService.class, intent).get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    /** The geocoder's answer for every position: an address in this city (none: no address). A test that locates declares @Config(shadows = HostTestBase.LocalityGeocoder.class). */
    @Implements(Geocoder.class)
    public static class LocalityGeocoder {
        public static String locality;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            if (locality == null) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.CHINA);
            address.setLocality(locality);
            return Collections.singletonList(address);
        }
    }

    /** The device's last known GPS fix from now on (degrees), and the city the geocoder names for it (e.g. "北京市"). */
    public static void setLocation(double latitude, double longitude, String locality) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        LocalityGeocoder.locality = locality;
    }

    /** No active network from now on. */
    public static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper, moving its clock on with real time, until the condition holds (checked on the main
     * thread between runs); fails after timeoutMs.
     */
    public static void waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for about ms milliseconds (to let late work finish). */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts of the shown, non-empty TextViews under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The first shown TextView under root (tree order) whose text is exactly text (null: none). */
    public static View find(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown view with this text under root, or the nearest view around it with a click listener. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps text in from's window and sets up the activity the tap started (of the started intent's class). */
    public static Activity open(Activity from, String text) throws ClassNotFoundException {
        tap(from.getWindow().getDecorView(), text);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
