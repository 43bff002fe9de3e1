// Stand-in for the host app's WaitTextView: shows a waiting text with dots that come and go.
package com.dataline.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class WaitTextView extends TextView {

    private String waitText = "";
    private int dots;
    private final Runnable tick = new Runnable() {
        public void run() {
            dots = (dots + 1) % 4;
            setText(waitText + "...".substring(0, dots));
            postDelayed(this, 500);
        }
    };

    public WaitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWaitText(String text) {
        waitText = text;
        setText(text);
    }

    public void startWaitAnimation() {
        removeCallbacks(tick);
        dots = 0;
        postDelayed(tick, 500);
    }

    public void stopWaitAnimation() {
        removeCallbacks(tick);
    }
}
