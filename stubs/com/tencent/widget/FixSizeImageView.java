// Stand-in for the host app's FixSizeImageView: a plain ImageView.
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FixSizeImageView extends ImageView {

    public FixSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
