package com.torvidor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

/**
 * The host's part for job tests: one back-end replacement per JVM (its base URL in the setting host.backend,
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
}
