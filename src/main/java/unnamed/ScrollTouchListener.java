package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.torvidor.activity.QQYPScrollView;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Sends the scroll view back to the top on a downward drag. It always returns false, so the event
 * still reaches the view.
 */
public class ScrollTouchListener implements View.OnTouchListener
{
	float downX;
	float downY;
	final QQYPScrollView scrollView;

	public ScrollTouchListener(QQYPScrollView scrollView)
	{
		this.scrollView = scrollView;
		this.downX = 0.0f;
		this.downY = 0.0f;
	}

	public boolean onTouch(View v, MotionEvent ev)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz48rZOeyFE9gOV6WNYaKjwfdjnMJjRe0uwBYDRsEeXLwdfAb+KferCcdlbFox7lG3NA==");

		switch (ev.getAction())
		{
		// ACTION_DOWN records the gesture's start point.
		case MotionEvent.ACTION_DOWN:
			this.downX = ev.getX();
			this.downY = ev.getY();
			break;
		// On ACTION_MOVE, deltas run from the down point, e.g. down at y=100 and move at y=110
		// gives deltaY 10, past the 5px threshold.
		case MotionEvent.ACTION_MOVE:
			float deltaX = ev.getX() - this.downX;
			float deltaY = ev.getY() - this.downY;
			// A mostly vertical downward drag scrolls the view back to the top
			if ((Math.abs(deltaY) > Math.abs(deltaX)) && (deltaY > 5.0f) && (!QQYPScrollView.isAtOrigin(this.scrollView))
				&& (QQYPScrollView.isListAtTop(this.scrollView)))
			{
				this.scrollView.scrollTo(0, 0);
			}
			break;
		}
		return false;
	}

}
