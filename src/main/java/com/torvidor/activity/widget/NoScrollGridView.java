/*
 * Makes a GridView measure tall enough for all of its rows, so that an enclosing scrolling
 * container does the scrolling instead of the grid itself.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * 不滚动的GridView
 */
public class NoScrollGridView extends GridView {

    public NoScrollGridView(Context context) {
        super(context);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6VcGCr6vwIK1JJuZ/6kId4EgL4FrE5wzmcCulDP386qEic9eMiblGtorVMouEwtDI=");
    }

    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6VcGCr6vwIK1JJuZ/6kId4EgL4FrE5wzmcCulDP386qEic9eMiblGtllmzAs1ml4JsAfPz4DZdm54rwPz+MVS9");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6VcGCr6vwIK1JJuZ/6kId4pxbJtCyvLE4sgBLBLkKcXB+IcA4hNzqR");
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the lower 30.
        // Integer.MAX_VALUE >> 2 is 536870911, a near-unbounded AT_MOST limit that lets GridView
        // take its height from its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
