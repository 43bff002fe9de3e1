package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.torvidor.HostTestBase;
import com.torvidor.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The recent calls, opened from the home's right title button. */
public class RecentCallsJobTest extends HostTestBase {

    /** Opens the details of a business the home has stored and taps its call button (and the number, when it has several). */
    private static void callFromDetails(String businessId, String number) {
        // as if the last launch were long ago: the details drop a launch within a (real) second of the last one
        QQYPBusinessDetailInfoActivity.lastClickTime = 0;
        QQYPBusinessDetailInfoActivity detail = Robolectric.buildActivity(QQYPBusinessDetailInfoActivity.class,
                new Intent().putExtra("business_id", businessId)).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> texts(root).contains(number), 20000);
        find(root, detail.getString(R.string.info_card_system_call)).performClick();
        idle(100);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), number);
        }
        idle(100);
    }

    @Test
    public void listsCallsNewestFirstAndDeletesThem() {
        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("京味披萨(王府井店)"), 20000);
        callFromDetails("b2101", "010-65000101");
        callFromDetails("b2301", "010-65000301");

        home.findViewById(R.id.ivTitleBtnRightText).performClick();
        QQYPRecentBusinessListActivity recent = Robolectric.buildActivity(QQYPRecentBusinessListActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        View root = recent.getWindow().getDecorView();
        idle(100);
        assertEquals(List.of("返回", "最近通话", "编辑", "晨光便利店(王府井店)", "010-65000301", "拨打", "京味披萨(王府井店)", "010-65000101", "拨打"), texts(root));

        // delete mode: the newest row's delete button
        find(root, "编辑").performClick();
        idle(100);
        find(root, "删除").performClick();
        idle(100);
        assertEquals(List.of("返回", "最近通话", "完成", "京味披萨(王府井店)", "010-65000101", "删除"), texts(root));

        // out of delete mode: the long-press menu's 删除 on the other row
        find(root, "完成").performClick();
        idle(100);
        View row = find(root, "京味披萨(王府井店)");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        find(recent.menuPopup.getContentView(), "删除").performClick();
        idle(100);
        assertEquals(List.of("返回", "最近通话"), texts(root));
        assertTrue(recent.backgroundView.isShown());
    }
}
