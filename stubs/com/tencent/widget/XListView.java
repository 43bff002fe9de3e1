// Stand-in for the host app's XListView: its standard list view.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XListView extends AbsListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
