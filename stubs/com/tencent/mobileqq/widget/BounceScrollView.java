// Stand-in for the host app's BounceScrollView: a vertical scroll view (no bounce).
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.widget.ScrollView;

public class BounceScrollView extends ScrollView {

    /** The host's bounce mode; this stand-in does not bounce. */
    public int mScrollFlag;

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
