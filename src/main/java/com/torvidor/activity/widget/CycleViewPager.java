/*
 * A ViewPager that, while its cycle flag is on, routes its adapter and page-change listener
 * through CyclePagerAdapter and CycleViewPageChangeListener wrappers and shifts item indices
 * between caller positions and wrapped positions. The flag is read anew in setAdapter,
 * setOnPageChangeListener, setCurrentItem and getCurrentItem, so setCycle has to be called before
 * the adapter and listener are set for those calls to agree. Separately, every touch event first
 * updates whether the view given to setParentView may intercept the gesture. Horizontal drags stay
 * with the pager and vertical ones go to the parent.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.tencent.mobileqq.PreciseLogCat_raven;

import unnamed.CycleViewPageChangeListener;
import unnamed.CyclePagerAdapter;

public class CycleViewPager extends ViewPager {
    /**
     * Defaults to true, so wrapping applies unless setCycle(false) comes first; changing it later
     * does not rewrap an adapter or listener already set.
     */
    private boolean cycleEnabled = true;
    private CycleViewPageChangeListener pageChangeWrapper;
    /**
     * Wrapper around the caller's adapter, null until setAdapter runs in cycle mode;
     * getCurrentItem returns the raw index while it is null.
     */
    private CyclePagerAdapter cycleAdapter;
    /**
     * Container whose intercepting is toggled during touches; while it is null, the touch handling
     * changes nothing.
     */
    private ViewGroup parentView;
    /**
     * Position of the last ACTION_DOWN, the fixed origin for the direction test on every later
     * ACTION_MOVE of the gesture.
     */
    private float downX;
    private float downY;

    public void setParentView(ViewGroup parentView) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRI3xxU1njMiktsjCJXdHDbnQvYc351gKeuPh5NVQmuzxGePjl/SLRCoI4UgrlEU5YySjlDLDYlEk=");
        this.parentView = parentView;
    }

    public CycleViewPager(Context context) {
        super(context);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRx58kiieym9gtC0Y/NCRTexvhIy7zPXtlLsIarWCOlUc=");
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRx58kiieym9gtC0Y/NCRTe7iTYlLK6rnqStDe7Pk+j2QbXhvHTjg6AQ==");
    }

    /**
     * Static access to the wrapper for code holding only the pager; returns null if no adapter was
     * set in cycle mode.
     */
    public static CyclePagerAdapter getCycleAdapter(CycleViewPager cycleViewPager) {
        return cycleViewPager.cycleAdapter;
    }

    public void setCycle(boolean cycle) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRv9cL9bbhTofx2mlnk7L5hoBBlFFOJsWQ");
        this.cycleEnabled = cycle;
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRlVyTJxsBDU4xBr2ElLubqPhuoS71dLOogfWIbEZl2K+44OFgOFQO/kO0PsMq88SD");
        if (cycleEnabled) {
            // The wrapper gets both this pager and the caller's listener and is registered in the
            // listener's place.
            pageChangeWrapper = new CycleViewPageChangeListener(this, listener);
            super.setOnPageChangeListener(pageChangeWrapper);
        } else {
            super.setOnPageChangeListener(listener);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRgGElPDW3+gpA8R4FFgeAJ0UjXAS+EwhNnivA/P4xVL0=");
        if (cycleEnabled) {
            // On a repeated setAdapter the previous wrapper is told to clear its cached layouts
            // before a wrapper around the new adapter replaces it.
            if (cycleAdapter != null) {
                cycleAdapter.clearCachedLayouts();
            }
            cycleAdapter = new CyclePagerAdapter(this, adapter);
            super.setAdapter(cycleAdapter);
        } else {
            super.setAdapter(adapter);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQ/5+0bAqzm/6XMn4ivpneU4cAUgXzVEL");
        if (cycleEnabled) {
            // Caller positions are shifted up by one into wrapped positions, so item 0 becomes
            // index 1 and item 2 becomes index 3; getCurrentItem maps back through toRealPosition.
            super.setCurrentItem(item + 1);
        } else {
            super.setCurrentItem(item);
        }
    }

    @Override
    public int getCurrentItem() {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRBrtHcRt426r6XMn4ivpneZ4rwPz+MVS9");
        if (cycleEnabled) {
            if (cycleAdapter == null) {
                return super.getCurrentItem();
            } else {
                return cycleAdapter.toRealPosition(super.getCurrentItem());
            }
        } else {
            return super.getCurrentItem();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRFsJHvzIaBEWLPKamWS9B+jNdw+k6N1WWrmP7w2I7WVYuwhqtYI6VRw==");
        // 根据触摸事件决定父容器是否拦截
        updateParentIntercept(event);
        return super.dispatchTouchEvent(event);
    }

    private void updateParentIntercept(MotionEvent event) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRI3xxU1njMimCOFIK5RFOWPIlViNIWiUZBkFvu3hsqzVsCsv5KM1ht2rVup7lHQqv2doct3jAoU2eK8D8/jFUvQ==");
        // getAction is not masked, so a second finger's pointer-down and pointer-up events carry
        // index bits, match no case and fall to default.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // 按下的时候设置为不拦截
                if (parentView != null) {
                    parentView.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 抬起的时候设置为拦截
                if (parentView != null) {
                    parentView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            // Distances are measured from the down point, not the previous move. From a down at
            // (100,100), a move to (130,110) gives dx 30 against dy 10, so the parent stays
            // blocked. A move to (105,120), dx 5 against dy 20, releases it, and so does an exact
            // tie.
            case MotionEvent.ACTION_MOVE:
                // 比较横向与纵向的移动距离
                if (Math.abs(event.getX() - downX) > Math.abs(event.getY() - downY)) {
                    // 横向滑动不拦截
                    if (parentView != null) {
                        parentView.requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // 纵向滑动拦截
                    if (parentView != null) {
                        parentView.requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
