package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.torvidor.HostTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The host opens the home in jump mode with a business id; the business's details open at once. */
public class JumpToBusinessJobTest extends HostTestBase {

    private static ActivityController<QQYPHomePageActivity> launch(String businessId) {
        Intent intent = new Intent().putExtra("jump_other", true).putExtra("key_torvidor_business_se_id", businessId);
        return Robolectric.buildActivity(QQYPHomePageActivity.class, intent).setup();
    }

    private static Activity jump(String businessId) {
        // a jump within a second of the last one is dropped
        idle(1000);
        Activity home = launch(businessId).get();
        waitFor(home::isFinishing, 20000);
        return home;
    }

    @Test
    public void opensTheDetailsOfABusinessNotStoredYet() {
        // not among the home's hot businesses, so the plug-in has not stored it
        Intent detail = shadowOf(jump("b2105")).getNextStartedActivity();
        assertEquals(QQYPBusinessDetailInfoActivity.class.getName(), detail.getComponent().getClassName());
        View root = Robolectric.buildActivity(QQYPBusinessDetailInfoActivity.class, detail).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("麻辣香锅火锅城"), 20000);
        assertTrue(texts(root).toString(), texts(root).contains("010-65000105"));
    }

    @Test
    public void aSecondJumpWithinASecondIsDropped() {
        idle(1000);
        Activity first = launch("b2105").get();
        // the second launch comes within a second of the first, however long the first one's setup took
        QQYPJumpAction.lastClickTime = System.currentTimeMillis();
        ActivityController<QQYPHomePageActivity> second = launch("b0401");
        assertTrue(second.get().isFinishing());
        waitFor(first::isFinishing, 20000);
        idle(2000);
        // the first business's details, and nothing more
        assertEquals("b2105", shadowOf(first).getNextStartedActivity().getStringExtra("business_id"));
        assertNull(shadowOf(second.get()).getNextStartedActivity());
        second.destroy();
    }

    @Test
    public void anUnknownBusinessFinishesWithoutDetails() {
        assertNull(shadowOf(jump("b9999")).getNextStartedActivity());
        // the back end knows no such business
        assertEquals("拉取网络数据失败！", ShadowToast.getTextOfLatestToast());
    }
}
