/*
 * Passes every touch on the attached view to the activity's gesture detector without consuming the
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class BusinessListTouchListener
    implements View.OnTouchListener
{
    final QQYPBusinessListActivity activity;

    public BusinessListTouchListener(QQYPBusinessListActivity paramQQYPBusinessListActivity)
    {
        this.activity = paramQQYPBusinessListActivity;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX+ElU0PAaYoPKMeftFKRYJIAP7AL3+kPJyxnDdFkdjHkLhq9ukRV7ie4dy5e5ILxq+G6hLvV0s6jtxUHTM5BWCB9G4sU04b9Vob7pLvl/RM3sTPEFuc4MgA==");
        // The detector is fetched from the activity on each event, so its recognition state is
        // held by the activity and not by this listener.
        QQYPBusinessListActivity.getGestureDetector(this.activity).onTouchEvent(paramMotionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // after the detector has seen it.
        return false;
    }
}
