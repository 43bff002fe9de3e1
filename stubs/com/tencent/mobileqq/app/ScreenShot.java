// Stand-in for the host app's ScreenShot: takes the screenshot when it is made, as the host's does: draws the given
// activity's window and saves it as a PNG in the app's files folder, screenshots/<time>.png.
package com.tencent.mobileqq.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenShot {

    public ScreenShot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getFilesDir(), "screenshots/" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("ScreenShot", "saving " + file + " failed", e);
        }
    }

    /** The picture is saved already: nothing is held. */
    public void release() {
    }
}
