// Stand-in for the host app's ScrollView: Android's vertical ScrollView.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ScrollView extends android.widget.ScrollView {

    public ScrollView(Context context) {
        super(context);
    }

    public ScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
