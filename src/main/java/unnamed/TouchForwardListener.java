/*
 * Feeds every touch on the view it is attached to into the category activity's gesture detector,
 * without consuming the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class TouchForwardListener implements android.view.View.OnTouchListener
{
    final QQYPBusinessCategoryActivity activity;

    public TouchForwardListener(QQYPBusinessCategoryActivity categoryActivity)
    {
        activity = categoryActivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+1jQF9u+qQNv9Xqjv1ixY8fZt1QAfJDU6zH4W3hIm7e67ZVJIG1WJ0ttfDwpNKaxzFpu7tzYl/Ej/VY/I0k+5fyzJJywrmrxV7Qykrg4EvDbw==");

        QQYPBusinessCategoryActivity.getGestureDetector(activity).onTouchEvent(motionevent);
        // Returning false leaves the touch unconsumed, so the view still handles it; the detector
        // only observes it.
        return false;
    }
}
