// Stand-in for the host app's PinnedDividerListView: a list whose divider rows scroll inline with
// the others (the host also pins the current divider at the top; this stand-in does not).
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;

import com.tencent.widget.XListView;

public class PinnedDividerListView extends XListView {

    public PinnedDividerListView(Context context) {
        super(context);
    }

    public PinnedDividerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedDividerListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Adapter of a list with divider rows; the rows themselves come from getView. */
    public static abstract class DividerAdapter extends BaseAdapter {
    }
}
