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
import org.robolectric.shadows.ShadowToast;

/** J19: the host opens the home in jump mode with a business id; the business's details open at once. */
public class JumpToBusinessJobTest extends HostTestBase {

    private static Activity jump(String businessId) {
        // a jump within a second of the last one is dropped
        idle(1000);
        Intent intent = new Intent().putExtra("jump_other", true).putExtra("key_torvidor_business_se_id", businessId);
        Activity home = Robolectric.buildActivity(QQYPHomePageActivity.class, intent).setup().get();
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
    public void anUnknownBusinessFinishesWithoutDetails() {
        assertNull(shadowOf(jump("b9999")).getNextStartedActivity());
        // the back end knows no such business
        assertEquals("拉取网络数据失败！", ShadowToast.getTextOfLatestToast());
    }
}
