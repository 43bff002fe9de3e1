/*
 * A PinnedDividerListView that can be linked to a QQYPScrollView. Once linked, it asks that scroll
 * view not to intercept touches for every event the list receives, so gestures starting on the
 * list are handled by the list.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.torvidor.activity.QQYPScrollView;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.PinnedDividerListView;

public class QQYPListView extends PinnedDividerListView {

    public QQYPListView(Context context) {
        super(context);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du56iZte46rJc5UV9GtdHZ11zmtM6jZySVxInPXjIm5RraK1TKLhMLQy");
    }

    public QQYPListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du56iZte46rJc5UV9GtdHZ11zmtM6jZySVxInPXjIm5RrZZZswLNZpeCbAHz8+A2XZueK8D8/jFUvQ==");
    }

    /**
     * Null until setScrollView is called; while it is null the list dispatches touches exactly as
     * its superclass does.
     */
    private QQYPScrollView scrollView;

    public void setScrollView(QQYPScrollView sv) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du56iZte46rJc4h09QQRtozEz3n69V7anDgiByNWTL9L8HXiGdvvbKJdCspXToONoJ8=");
        this.scrollView = sv;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du56iZte46rJc+ISwTMxS1XS/d0u9lfzP87pW6xBTSGzTdUYIDFezn3N0MpK4OBLw28=");
        if (scrollView != null) {
            // Requested on every action, including up and cancel, before the list handles the
            // event; Android's ViewGroup clears this flag itself when a new ACTION_DOWN reaches
            // it.
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
