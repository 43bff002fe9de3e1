package unnamed;

import android.hardware.SensorManager;

import com.torvidor.activity.HYBaseActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SensorListenerRegistrar implements Runnable
{
    final HYBaseActivity activity;

    public SensorListenerRegistrar(HYBaseActivity multiplexActivity)
    {
        this.activity = multiplexActivity;
    }

    public void run()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOj8DDJ0M+I/cqcOsAvBeZ6T3srwHb9dwndM5OsRLQO3XS9AplM2n02g==");

        SensorManager sensormanager = (SensorManager)activity.getSystemService("sensor");
        android.hardware.SensorEventListener listener = HYBaseActivity.getShakeListener();
        // Sensor type 1 is the accelerometer and rate 0 is SENSOR_DELAY_FASTEST. The shared shake
        // listener receives every reading at that rate.
        sensormanager.registerListener(listener, sensormanager.getDefaultSensor(1), 0);
    }
}
