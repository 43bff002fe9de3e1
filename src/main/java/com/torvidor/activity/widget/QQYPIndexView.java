/*
 * Subclass of IndexView. Each of its three constructors forwards to the matching superclass
 * constructor and, only in a layout editor preview, sets a one-entry index array.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.IndexView;

public class QQYPIndexView extends IndexView {

    public QQYPIndexView(Context context) {
        super(context);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du4dm472d//moNzID2uV5eHSRZVWTrvEN3+P953vpjyvkjygzSKnpyPQ");
        // isInEditMode is true only inside development tools, so on a device this constructor sets
        // no index and leaves that to callers.
        if (isInEditMode()) {
            setIndex(new String[]{""});
        }
    }

    public QQYPIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du4dm472d//moNzID2uV5eHSRZVWTrvEN3+P953vpjyvkresFR/h2zwNC53wnFdEgjAS1P8Y95XPVw==");
        if (isInEditMode()) {
            setIndex(new String[]{""});
        }
    }

    public QQYPIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du4dm472d//moNzID2uV5eHSRZVWTrvEN3+P953vpjyvkresFR/h2zwNC53wnFdEgjApdNrXVf6YrA==");
        if (isInEditMode()) {
            setIndex(new String[]{""});
        }
    }
}
