// Stand-in for the host app's ShakeListener: an accelerometer listener that calls onShake() when the
// device is shaken (acceleration above twice gravity).
package com.tencent.mobileqq.app;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public abstract class ShakeListener implements SensorEventListener {

    public abstract void onShake();

    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        if (x * x + y * y + z * z > 4 * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH) {
            onShake();
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
