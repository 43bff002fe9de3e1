package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torvidor.HostTestBase;
import com.torvidor.R;
import com.torvidor.app.TorviDorAppInterface;
import com.tencent.common.app.BaseApplicationImpl;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The city picker, opened from the home's city label; its result goes back to the home as the host's activity stack hands it. */
@Config(shadows = HostTestBase.LocalityGeocoder.class)
public class CityPickerJobTest extends HostTestBase {

    private ActivityController<QQYPHomePageActivity> homeController;
    private QQYPHomePageActivity home;
    private LocationManager locationManager;
    private ShadowActivity.IntentForResult toPicker;

    /** The device's location services are off, unless a test gives a fix. */
    @Before
    public void locationOff() {
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
    }

    /** Opens the home, waits for its city's page, taps the city label and opens the picker it asks for, waiting for the list. */
    private QQYPCityActivity openPicker() {
        homeController = Robolectric.buildActivity(QQYPHomePageActivity.class).setup();
        home = homeController.get();
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("京味披萨(王府井店)"), 20000);
        home.findViewById(R.id.location).performClick();
        toPicker = shadowOf(home).getNextStartedActivityForResult();
        QQYPCityActivity picker = Robolectric.buildActivity(QQYPCityActivity.class, toPicker.intent).setup().get();
        waitFor(() -> texts(picker.getWindow().getDecorView()).contains("热门城市"), 20000);
        return picker;
    }

    /** Hands the finished picker's result to the home. */
    private List<String> backHome(Activity picker, String shown) {
        waitFor(picker::isFinishing, 5000);
        shadowOf(home).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> texts(home.getWindow().getDecorView()).contains(shown), 20000);
        return texts(home.getWindow().getDecorView());
    }

    @Test
    public void pickingShanghaiShowsItsHome() {
        QQYPCityActivity picker = openPicker();
        // the hot cities, then the A-Z sections (as far as the screen shows them)
        List<String> list = texts(picker.getWindow().getDecorView());
        assertEquals(List.of("热门城市", "上海", "北京", "广州", "B", "北京", "G", "广州", "H"),
                list.subList(list.indexOf("热门城市"), list.indexOf("热门城市") + 9));
        // the index bar's S (19th of A-Z, #) brings the S section into view
        View index = picker.findViewById(R.id.ypindex_v);
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, index.getHeight() * 18.5f / 27, 0));
        waitFor(() -> texts(picker.getWindow().getDecorView()).containsAll(List.of("S", "杭州")), 5000);
        find(picker.getWindow().getDecorView(), "上海").performClick();
        List<String> texts = backHome(picker, "弄堂小笼外卖");
        assertTrue(texts.toString(), texts.contains("上海") && !texts.contains("京味披萨(王府井店)"));

        // closed after the switch, the home is no longer told of 北京's page, which it listened for as it opened
        homeController.destroy();
        ListAdapter shown = ((ListView) home.findViewById(R.id.huangyehomelist)).getAdapter();
        boolean[] loaded = {false};
        ((TorviDorAppInterface) BaseApplicationImpl.getApplication().getRuntime()).getCityConfigFileHelper()
                .requestRecord(2, (success, key, data) -> loaded[0] = true);
        waitFor(() -> loaded[0], 20000);
        idle(100);
        assertSame(shown, ((ListView) home.findViewById(R.id.huangyehomelist)).getAdapter());
    }

    @Test
    public void searchFindsCitiesByPinyinInitialsAndName() {
        QQYPCityActivity picker = openPicker();
        picker.findViewById(R.id.et_search_keyword).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView input = dialog.findViewById(R.id.et_search_keyword);
        input.setText("xyz");
        String none = picker.getString(R.string.no_result);
        waitFor(() -> texts(dialog).contains(none), 5000);
        input.setText("gz");
        waitFor(() -> texts(dialog).contains("广州"), 5000);
        input.setText("广");
        waitFor(() -> texts(dialog).contains("广州") && !texts(dialog).contains(none), 5000);
        find(dialog, "广州").performClick();
        // 广州 has no file of its own: the nationwide one
        List<String> texts = backHome(picker, "鸿运速递");
        assertTrue(texts.toString(), texts.contains("广州") && !texts.contains("京味披萨(王府井店)"));
    }

    /** With the device in 杭州 (as the geocoder names it: with 市), the home locates the user as it opens and offers to switch. */
    private View offerHangzhou() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        setLocation(30.27, 120.15, "杭州市");
        home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 20000);
        View prompt = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(texts(prompt).toString(), texts(prompt).contains("系统检测到你在杭州市，是否切换？"));
        return prompt;
    }

    @Test
    public void locatedCityIsShownAndOfferedOnTheHome() {
        find(offerHangzhou(), "确定").performClick();
        // 杭州 has no file of its own: the nationwide one
        waitFor(() -> texts(home.getWindow().getDecorView()).contains("鸿运速递"), 20000);
        assertTrue(texts(home.getWindow().getDecorView()).contains("杭州"));
        // the picker shows the located city
        home.findViewById(R.id.location).performClick();
        QQYPCityActivity picker = Robolectric.buildActivity(QQYPCityActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        TextView located = picker.findViewById(R.id.huangyecity_current);
        waitFor(located::isShown, 10000);
        assertEquals("杭州", located.getText().toString());
    }

    @Test
    public void declinedCityIsNotOfferedAgain() {
        find(offerHangzhou(), "取消").performClick();
        idle(100);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // as the home weighs the located city again (on the next city list or location result)
        home.autoSwitchCity();
        idle(200);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(home.getWindow().getDecorView()).contains("京味披萨(王府井店)"));
    }

    @Test
    public void locatingWithLocationOffShowsTheFailureText() {
        View picker = Robolectric.buildActivity(QQYPCityActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(picker).contains("定位失败，请手动选择城市"), 20000);
    }
}
