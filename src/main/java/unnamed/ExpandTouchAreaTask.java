/*
 * Enlarges a view's hit rectangle by set amounts on each side and installs it on the view's parent
 * as a TouchDelegate, so touches in the added margin reach the view. The view is enabled before it
 * is measured.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

// Enlarges the touchable area of a view by installing a TouchDelegate on its parent
public final class ExpandTouchAreaTask
    implements Runnable
{

    final int bottomExtra;
    final int leftExtra;
    final int rightExtra;
    final int topExtra;
    final View view;

    public ExpandTouchAreaTask(View view, int top, int bottom, int left, int right)
    {
        this.view = view;
        topExtra = top;
        bottomExtra = bottom;
        leftExtra = left;
        rightExtra = right;
    }

    @Override
    public void run()
    {
        Rect rect = new Rect();
        view.setEnabled(true);
        // getHitRect gives the bounds in the parent's coordinates, which is what the parent's
        // delegate works in. For example, a hit rect of 10,10,50,50 with every extra set to 8
        // becomes 2,2,58,58.
        view.getHitRect(rect);
        rect.top = rect.top - topExtra;
        rect.bottom = rect.bottom + bottomExtra;
        rect.left = rect.left - leftExtra;
        rect.right = rect.right + rightExtra;
        TouchDelegate touchdelegate = new TouchDelegate(rect, view);
        // If the parent is not a View, no delegate is installed.
        if (View.class.isInstance(view.getParent()))
        {
            ((View)view.getParent()).setTouchDelegate(touchdelegate);
        }
    }
}
