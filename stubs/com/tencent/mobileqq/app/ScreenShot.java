// Stand-in for the host app's ScreenShot: draws the given activity's screen into a bitmap when asked.
package com.tencent.mobileqq.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenShot {

    private Activity activity;

    public ScreenShot(Activity activity) {
        this.activity = activity;
    }

    public Bitmap capture() {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public void release() {
        activity = null;
    }
}
