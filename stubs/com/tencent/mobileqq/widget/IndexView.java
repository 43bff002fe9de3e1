// Stand-in for the host app's IndexView: a vertical bar of index entries (letters) that reports the
// entry under the finger to its OnIndexChangedListener.
package com.tencent.mobileqq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class IndexView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] index = new String[0];
    private OnIndexChangedListener listener;
    private int touched = -1;

    public IndexView(Context context) {
        this(context, null);
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndex(String[] index) {
        this.index = index;
        invalidate();
    }

    /** The host's display flags are not used by this stand-in. */
    public void setIndex(String[] index, boolean flag1, boolean flag2, boolean flag3) {
        setIndex(index);
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = (float) getHeight() / index.length;
        for (int i = 0; i < index.length; i++) {
            canvas.drawText(index[i], getWidth() / 2f, rowHeight * i + (rowHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = -1;
        }
        int row = (int) (event.getY() * index.length / getHeight());
        if (row != touched && row >= 0 && row < index.length && listener != null) {
            touched = row;
            listener.onIndexChanged(index[row]);
        }
        return true;
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }
}
