package unnamed;

import com.torvidor.activity.HYBaseActivity;
import com.tencent.mobileqq.app.ScreenShot;
import com.tencent.mobileqq.app.ShakeListener;

/**
 * On a shake, hands the foreground activity to a new screenshot helper, unless the activity is
 * paused or already has one. HYBaseActivity releases the helper on pause, resume and stop.
 */
public class ShakeDetector extends ShakeListener
{
    @Override
    public void onShake()
    {
        HYBaseActivity activity = HYBaseActivity.getCurrent();
        if ((activity == null) || HYBaseActivity.isPaused(activity) || (HYBaseActivity.getScreenShot(activity) != null))
            return;
        HYBaseActivity.setScreenShot(activity, new ScreenShot(activity));
    }
}
