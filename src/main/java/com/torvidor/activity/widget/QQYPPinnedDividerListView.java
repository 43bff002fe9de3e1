/*
 * Subclass of PinnedDividerListView that adds no behavior. Each of its three constructors forwards
 * its arguments to the superclass constructor of the same signature, then makes one
 * PreciseLogCat_raven call with a fixed string.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.PinnedDividerListView;

public class QQYPPinnedDividerListView extends PinnedDividerListView {
    public QQYPPinnedDividerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6WLpOmgQTa/E9OORcDyL7olXhphXBKUVg2zYfc1Pov+mKq1xj7M/ddK1y4Tnj/aQSkzJUw9u36x7esFR/h2zwNC53wnFdEgjAS1P8Y95XPVw==");
    }

    public QQYPPinnedDividerListView(Context context) {
        super(context);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6WLpOmgQTa/E9OORcDyL7olXhphXBKUVg2zYfc1Pov+mKq1xj7M/ddK1y4Tnj/aQSkzJUw9u36xzygzSKnpyPQ");
    }

    /**
     * This form takes a style argument so that code can pick a default style; the value reaches
     * the superclass unchanged.
     */
    public QQYPPinnedDividerListView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6WLpOmgQTa/E9OORcDyL7olXhphXBKUVg2zYfc1Pov+mKq1xj7M/ddK1y4Tnj/aQSkzJUw9u36x7esFR/h2zwNC53wnFdEgjApdNrXVf6YrA==");
    }
}
