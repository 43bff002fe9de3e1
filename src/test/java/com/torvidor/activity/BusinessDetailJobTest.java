/*
 * Drives the business detail screen against the back-end replacement. Most tests first open the
 * home page and wait until a hot business and the voice-call map for b2104 have loaded. Several
 * then click a row and build the detail from the intent that click started. The helpers share the
 * application's single runtime, so records saved through its record proxy are seen by screens
 * launched later in the same test. Assertions read shown texts, the next started intent, the
 * latest toast, dialog and popup, and the clipboard.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYRecentCallRecord;
import com.torvidor.data.HYRecordProxy;
import com.tencent.common.app.BaseApplicationImpl;
import com.tencent.mobileqq.activity.JumpActivity;
import com.tencent.mobileqq.activity.QQMapActivity;

import cooperation.huangye.HYBusinessInfo;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import tencent.im.cs.huangye.citypages.citypages;

/** A business's details, its calls, numbers, copy, map, chat and follow state. */
@Config(shadows = HostTestBase.LocalityGeocoder.class)
public class BusinessDetailJobTest extends HostTestBase {

    /**
     * JUnit runs this after every test; host.followed is a JVM-wide property, so without clearing
     * it the follow state set by aFollowedBusinessShowsAndOpensItsChat would carry into later
     * tests.
     */
    @After
    public void forgetFollows() {
        System.clearProperty("host.followed");
    }

    /** Opens the home, taps the named hot business and waits until its detail shows the text (from the back end's answer). */
    private static QQYPBusinessDetailInfoActivity openFromHome(String name, String shown) {
        // Robolectric only records the intent a click starts and does not launch it, so launch()
        // builds the detail from that intent by hand.
        row(openHome(name), name).performClick();
        QQYPBusinessDetailInfoActivity detail = launch(nextStarted());
        // The back end's answer gets 20 seconds; waitFor fails the test if the text never appears.
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains(shown), 20000);
        return detail;
    }

    /** Launches the detail, as if the last launch were more than a second ago (the screen drops one within a second). */
    private static QQYPBusinessDetailInfoActivity launch(Intent intent) {
        // The field is static and survives between tests in one JVM, so without this reset a
        // launch soon after an earlier one would fall in the one-second window.
        QQYPBusinessDetailInfoActivity.lastClickTime = 0;
        return Robolectric.buildActivity(QQYPBusinessDetailInfoActivity.class, intent).setup().get();
    }

    /** The home's window once it shows the named hot business and the host's voice-call map has arrived. */
    private static View openHome(String name) {
        View root = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get().getWindow().getDecorView();
        // Both conditions must hold, because the shown name alone does not show that the uin for
        // b2104 has been stored.
        waitFor(() -> texts(root).contains(name) && runtime().getHYRecordProxy().getBusinessUin("b2104") != null, 20000);
        return root;
    }

    /** The clickable view that holds the shown text. */
    private static View row(View root, String text) {
        View view = find(root, text);
        // Climbs to the first ancestor that has a click listener or is long-clickable, so rows
        // that react only to long presses are found too; a text that is not shown leaves view null
        // and ends the test with a NullPointerException.
        while (!view.hasOnClickListeners() && !view.isLongClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static Intent nextStarted() {
        // Takes the oldest started intent not yet read, so each call consumes one; it returns null
        // when none is pending.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static TorviDorAppInterface runtime() {
        return (TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime();
    }

    @Test
    public void showsTheBusinessFromTheBackEnd() {
        // Sets the GPS fix and the city the class's geocoder shadow reports before the home is
        // built, so both are already set when the home's start-up work runs.
        setLocation(39.915, 116.404, "北京市");
        // the home's hot row has name and numbers only; the address, slogan and site come from the back end
        View detail = openFromHome("京味披萨(王府井店)", "东城区王府井大街101号").getWindow().getDecorView();
        List<String> texts = texts(detail);
        // Only the end of the site text is fixed; whatever comes before /web/site is not checked.
        assertTrue(texts.toString(), texts.contains("30分钟送达") && texts.contains("010-65000101")
                && texts.stream().anyMatch(t -> t.endsWith("/web/site/b2101?from=yp")));
        // its topic has stores near the user: the nearby row
        waitFor(() -> texts(detail).contains("附近"), 20000);
    }

    @Test
    public void anUnknownBusinessClosesAndAFailedAnswerShowsTheToast() {
        // Opening the home runs the main looper, so the start-up work has run before the ids below
        // are launched.
        openHome("京味披萨(王府井店)");
        // b9999 is neither stored nor known to the back end, and the screen finishes itself during
        // setup.
        assertTrue(launch(new Intent().putExtra("business_id", "b9999")).isFinishing());
        // a business stored here that the back end does not know
        citypages.CityPagesInfo gone = new citypages.CityPagesInfo();
        gone.id.set("b9998");
        gone.name.set("旧店");
        // Because b9998 is stored locally the screen stays open, so the back end's failed answer
        // shows as a toast instead.
        runtime().getHYRecordProxy().saveBusinessInfo(new HYBusinessInfo(gone));
        QQYPBusinessDetailInfoActivity detail = launch(new Intent().putExtra("business_id", "b9998"));
        waitFor(() -> "拉取网络数据失败！".equals(ShadowToast.getTextOfLatestToast()), 20000);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aCallRecordsARecentCallAndOpensTheDialer() {
        // The row's trigger button places the call straight from the home, without opening the
        // detail.
        row(openHome("京味披萨(王府井店)"), "京味披萨(王府井店)").findViewById(R.id.trigger_btn).performClick();
        assertEquals("tel:010-65000101", nextStarted().getDataString());
        HYRecentCallRecord call = runtime().getHYRecordProxy().queryCallRecords().get(0);
        // One joined string compares id, number and call type together, so a mismatch shows all
        // three; the first queried record is expected to be this call.
        assertEquals("b2101 010-65000101 0", call.bId + " " + call.tel + " " + call.callType);
    }

    @Test
    public void aCallOfABusinessWithoutNumbersShowsTheNoNumberToast() {
        citypages.CityPagesInfo none = new citypages.CityPagesInfo();
        none.id.set("b9997");
        none.name.set("无号店");
        runtime().getHYRecordProxy().saveBusinessInfo(new HYBusinessInfo(none));
        // Calls through the runtime's handler directly for b9997, which was saved without any
        // number; no screen is opened.
        runtime().getQQTorvidorHandler().callBusiness(RuntimeEnvironment.getApplication(), 0, "b9997", null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.yp_toast_no_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBusinessWithAnEmptyNameIsStored() {
        citypages.CityPagesInfo nameless = new citypages.CityPagesInfo();
        nameless.id.set("b9996");
        runtime().getHYRecordProxy().saveBusinessInfo(new HYBusinessInfo(nameless));
        // A new proxy on the same runtime reads the stored record back; with no name set, its
        // pinyinFirst is '#'.
        assertEquals("#", new HYRecordProxy(runtime()).getBusinessInfo("b9996").pinyinFirst);
    }

    @Test
    public void aTwoNumberBusinessOffersBoth() {
        View root = openFromHome("京味披萨(王府井店)", "东城区王府井大街101号").getWindow().getDecorView();
        find(root, "拨打电话").performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Lets the dialog's content fill in before its texts are read.
        idle(100);
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(List.of("订餐", "010-65000101", "客服", "400-600-2101")));
        // Choosing the second number dials it at once.
        row(dialog, "400-600-2101").performClick();
        assertEquals("tel:400-600-2101", nextStarted().getDataString());
        // the number row opens the list of numbers
        row(root, "010-65000101").performClick();
        // The number row's click only records the call list intent, so the activity is built here
        // from it.
        View list = Robolectric.buildActivity(QQYPCallListActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        idle(100);
        assertTrue(texts(list).toString(), texts(list).containsAll(List.of("010-65000101", "400-600-2101")));
    }

    @Test
    public void aLongPressCopiesTheNumber() {
        View root = openFromHome("京味披萨(王府井店)", "东城区王府井大街101号").getWindow().getDecorView();
        // Per PhoneNumberCopyClickListener, the long press keeps the number on its listener, and
        // the popup's 复制 item copies that kept text.
        row(root, "010-65000101").performLongClick();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("010-65000101", clipboard.getText().toString());
    }

    @Test
    public void theAddressOpensTheMap() throws Exception {
        View root = openFromHome("京味披萨(王府井店)", "东城区王府井大街101号").getWindow().getDecorView();
        row(root, "东城区王府井大街101号").performClick();
        Intent map = nextStarted();
        JSONObject options = new JSONObject(map.getStringExtra("options"));
        assertEquals(QQMapActivity.class.getName(), map.getComponent().getClassName());
        // Coordinates are compared as the strings stored in the options JSON, together with the
        // title and address.
        assertEquals("39.9149 116.4109 京味披萨(王府井店) 东城区王府井大街101号", options.getString("lat") + " " + options.getString("lng")
                + " " + options.getString("title") + " " + options.getString("desc"));
    }

    @Test
    public void aFollowedBusinessShowsAndOpensItsChat() {
        // the host follows the account of the business's voice number
        System.setProperty("host.followed", "4008102104");
        // Waiting for 发消息 ensures the follow state has been applied before the other entries are
        // checked.
        View root = openFromHome("铜锅涮肉(西单店)", "发消息").getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).containsAll(List.of("语音通话", "历史消息")));
        // Both entries must open JumpActivity with data whose scheme-specific part is the followed
        // uin and whose fragment is the business name.
        for (String entry : List.of("发消息", "历史消息")) {
            row(root, entry).performClick();
            Intent chat = nextStarted();
            assertEquals(JumpActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals("4008102104#铜锅涮肉(西单店)", chat.getData().getSchemeSpecificPart() + "#" + chat.getData().getFragment());
        }
    }

    @Test
    public void theCallStateBroadcastOfThisBusinessDismissesTheCallProgress() {
        QQYPBusinessDetailInfoActivity detail = openFromHome("铜锅涮肉(西单店)", "西城区西单北大街66号");
        // Tapping the voice call shows a progress dialog, which the test then holds on to.
        find(detail.getWindow().getDecorView(), "语音通话").performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // A broadcast naming another uin must leave the progress showing; idle(100) lets the
        // receiver run before each check.
        detail.sendBroadcast(new Intent("com.tencent.mobile.qq.action.hycontroluiready").putExtra("uin", "4008102101"));
        idle(100);
        assertTrue(progress.isShowing());
        // Only the business's own voice number, 4008102104, dismisses the progress.
        detail.sendBroadcast(new Intent("com.tencent.mobile.qq.action.hycontroluiready").putExtra("uin", "4008102104"));
        idle(100);
        assertFalse(progress.isShowing());
    }
}
