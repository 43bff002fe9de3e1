/*
 * When run, registers the activity's shared shake listener for accelerometer events through the
 * activity's sensor service. It runs on whichever thread posts it.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.torvidor.activity.HYBaseActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SensorListenerRegistrar implements Runnable
{
    final HYBaseActivity activity;

    public SensorListenerRegistrar(HYBaseActivity baseActivity)
    {
        this.activity = baseActivity;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6T3srwHb9dwndM5OsRLQO3XS9AplM2n02g==");

        // getDefaultSensor returns null on a device without an accelerometer. In that case
        // registration does not take effect, and the listener receives nothing.
        SensorManager sensormanager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
        android.hardware.SensorEventListener listener = HYBaseActivity.getShakeListener();
        // The shared shake listener receives every accelerometer reading at the fastest rate.
        sensormanager.registerListener(listener, sensormanager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
    }
}
