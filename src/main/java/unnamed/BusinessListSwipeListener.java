/*
 * Finishes the business list activity on a rightward horizontal gesture, either a slow drag or a
 * fling. Both callbacks return false, so the detector reports these events as not consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class BusinessListSwipeListener extends GestureDetector.SimpleOnGestureListener
{
    final QQYPBusinessListActivity activity;
    
    private BusinessListSwipeListener(QQYPBusinessListActivity listActivity)
    {
        super();
        activity = listActivity;
    }
    
    /**
     * The touch-listener argument is unused; this overload only delegates to the private
     * constructor.
     */
    public BusinessListSwipeListener(QQYPBusinessListActivity listActivity, BusinessListTouchListener touchListener)
    {
        this(listActivity);
    }
    
    // Closes the list on a mostly horizontal swipe
    @Override
    public boolean onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXV9Ra85fURPusB2yMJN+jfD2Qm3vHy2sx9Bc8FTIsWiL146BNncssFjU8I8WAY85oDmpFzdPVc06AkkhavRiP7Cjhs1pu5MeD+U4bFHWZSdA=");
        // distanceX is the previous x minus the current x, so a negative value means the finger
        // moved right. The drag must go more than 15 px right, be more horizontal than vertical,
        // and drift under 15 px vertically. Example: distanceX -20 with distanceY 5 finishes;
        // distanceX -20 with distanceY 16 does not.
        if ((Math.abs(distanceX) > Math.abs(distanceY)) && (distanceX < -15.0F) && (Math.abs(distanceY) < 15.0F))
        {
            activity.finish();
        }
        
        return false;
    }
    
    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent upEvent, float velocityX, float velocityY)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXV9Ra85fURPusB2yMJN+jfD2Qm3vHy2sx9Bc8FTIsWiLiyzLMRm3VzDszQFtAjEEhmbp7/pJdoSEsS2eNr1dPBCKZ3/I97gEOehoDXaA2194=");
        // velocityX is positive for a rightward fling, the same direction onScroll closes on. This
        // needs more than 50 px/s to the right and less than 50 px/s vertically.
        if ((Math.abs(velocityX) > Math.abs(velocityY)) && (velocityX > 50.0F) && (Math.abs(velocityY) < 50.0F))
        {
            activity.finish();
        }
        
        return false;
    }
}
