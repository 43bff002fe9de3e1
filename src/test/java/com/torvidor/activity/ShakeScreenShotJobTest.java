package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.torvidor.HostTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** J25: with the host's shake-to-screenshot setting on, shaking the phone hands the current screen to the host's ScreenShot. */
public class ShakeScreenShotJobTest extends HostTestBase {

    @Test
    public void aShakeHandsTheScreenToAScreenShot() {
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("qqsetting_screenshot_key", true).commit();
        // the phone's accelerometer
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(accelerometer);

        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        waitFor(() -> shadowOf(sensors).hasListener(HYBaseActivity.getShakeListener(), accelerometer), 5000);
        assertNull(HYBaseActivity.getScreenShot(home));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {25f, 3f, 9.8f}).build());
        // the ScreenShot has this screen: it draws its window
        View root = home.getWindow().getDecorView();
        Bitmap shot = HYBaseActivity.getScreenShot(home).capture();
        assertEquals(root.getWidth() + "x" + root.getHeight(), shot.getWidth() + "x" + shot.getHeight());
    }
}
