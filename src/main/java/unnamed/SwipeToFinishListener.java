/*
 * Closes the category activity when a fling or a scroll passes horizontal thresholds. Neither
 * handler consumes the gesture.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SwipeToFinishListener extends android.view.GestureDetector.SimpleOnGestureListener
{
    final QQYPBusinessCategoryActivity activity;

    private SwipeToFinishListener(QQYPBusinessCategoryActivity categoryActivity)
    {
        activity = categoryActivity;
    }

    /**
     * The observer argument is ignored; both constructors keep only the activity.
     */
    public SwipeToFinishListener(QQYPBusinessCategoryActivity categoryActivity, BusinessCategoryObserver businesscategoryobserver)
    {
        this(categoryActivity);
    }

    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0mMAAmMd5XodlJVelfsGic19TFnKZFFoDhd5XP5Ifn+rH/XIYgasJubnQbmNgVZdg7M0BbQIxBIWDKL7OQCjA1r4sAZtvkGbI=");

        // Finishes only for a mostly horizontal fling with velocityX below -50 and vertical speed
        // under 50, both in pixels per second. For example, velocityX -300 with velocityY 20
        // finishes, while velocityX 300 does not.
        if(Math.abs(velocityX) > Math.abs(velocityY) && velocityX < -50F && Math.abs(velocityY) < 50F)
            activity.finish();
        // Returning false leaves the fling unconsumed, even when the activity finishes.
        return false;
    }

    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+0mMAAmMd5XodlJVelfsGic19TFnKZFFoBpbX0X0WKpNw5NxaCl68HNdsNH7hCFzhY1PCPFgGPOaEqYo+SvTO1Wt/a9SpQhsj4=");

        // Uses the distances since the previous scroll event, in pixels. For example, distanceX
        // -20 with distanceY 5 finishes, while distanceX -20 with distanceY 30 does not.
        if(Math.abs(distanceX) > Math.abs(distanceY) && distanceX < -15F && Math.abs(distanceY) < 15F)
            activity.finish();
        return false;
    }
}
