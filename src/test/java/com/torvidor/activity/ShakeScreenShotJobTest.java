/*
 * Checks shake-to-screenshot under Robolectric. A host preference turns the feature on, and a
 * shadow accelerometer is added before the home starts. Once HYBaseActivity's shared shake
 * listener is registered on that sensor, a single synthetic sensor event must leave exactly one
 * PNG file, sized like the home's decor view, in the screenshots folder.
 */
package com.torvidor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

import com.torvidor.HostTestBase;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** With the host's shake-to-screenshot setting on, shaking the phone saves a picture of the current screen through the host's ScreenShot. */
public class ShakeScreenShotJobTest extends HostTestBase {

    @Test
    public void aShakeSavesAPictureOfTheScreen() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("qqsetting_screenshot_key", true).commit();
        // the phone's accelerometer
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before the home is built, so it already exists when the home starts.
        shadowOf(sensors).addSensor(accelerometer);

        QQYPHomePageActivity home = Robolectric.buildActivity(QQYPHomePageActivity.class).setup().get();
        // Sending the event before this listener is registered would reach nothing.
        waitFor(() -> shadowOf(sensors).hasListener(HYBaseActivity.getShakeListener(), accelerometer), 5000);
        // No screenshot exists before the shake.
        assertNull(HYBaseActivity.getScreenShot(home));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[] {25f, 3f, 9.8f}).build());
        // the screen is saved as a picture in the app's files folder
        View root = home.getWindow().getDecorView();
        File[] shots = new File(home.getFilesDir(), "screenshots").listFiles();
        assertEquals(1, shots.length);
        BitmapFactory.Options picture = new BitmapFactory.Options();
        picture.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shots[0].getPath(), picture);
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG of its signature.
        // inJustDecodeBounds above reads only the image's size, not its pixels.
        String signature = new String(Files.readAllBytes(shots[0].toPath()), 1, 3, StandardCharsets.US_ASCII);
        // Size and format are joined into one string, so a failure reports both at once.
        assertEquals(root.getWidth() + "x" + root.getHeight() + " PNG", picture.outWidth + "x" + picture.outHeight + " " + signature);
    }
}
