package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torvidor.HostTestBase;
import com.tencent.mobileqq.activity.JumpActivity;

import cooperation.c2b.C2BBrowserActivity;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A life service opens the host's browser (web, with the current city), its jump screen (app scheme) or a "not supported" note. */
public class LifeServiceJobTest extends HostTestBase {

    /** Taps the clickable view that shows text (the text itself or its nearest clickable parent), once it is shown. */
    static void tap(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        try {
            waitFor(() -> texts(root).contains(text), 20000);
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(root));
        }
        tap(root, text);
    }

    /** Taps text and returns the screen it starts, checking its class. */
    static Intent started(Activity activity, String text, Class<?> screen) {
        tap(activity, text);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void servicesOfTheHomeTheCategoryTabsAndTheBusinessListOpenTheirPages() throws Exception {
        String web = System.getProperty("host.backend") + "/web/svc/";
        String city = "&city=" + URLEncoder.encode("北京", "UTF-8");
        // as if the last launches were long ago: these screens drop a launch within a (real) second of the last one
        QQYPBusinessListActivity.lastClickTime = QQYPBusinessCategoryActivity.lastClickTime = 0;
        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        assertEquals(web + "taxi?src=yp" + city, started(home, "打车", C2BBrowserActivity.class).getStringExtra("url"));
        assertEquals("mqqapi://yellowpage/helper?src=yp", started(home, "生活助手", JumpActivity.class).getDataString());

        Intent tabs = started(home, "美食", QQYPBusinessCategoryActivity.class);
        Activity category = Robolectric.buildActivity(QQYPBusinessCategoryActivity.class, tabs).setup().get();
        assertEquals(web + "order?src=yp" + city, started(category, "在线订餐", C2BBrowserActivity.class).getStringExtra("url"));

        Intent single = started(home, "快递", QQYPBusinessListActivity.class);
        Activity list = Robolectric.buildActivity(QQYPBusinessListActivity.class, single).setup().get();
        assertEquals(web + "send?src=yp" + city, started(list, "寄快递", C2BBrowserActivity.class).getStringExtra("url"));
        // a service of a type this version cannot open: a note instead of a screen
        tap(list, "扫码寄件");
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing() && texts(note.getWindow().getDecorView()).toString().contains("暂不支持"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
        // its button closes it
        tap(note.getWindow().getDecorView(), "确定");
        assertFalse(note.isShowing());
    }
}
