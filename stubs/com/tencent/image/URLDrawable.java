// Stand-in for the host app's URLDrawable: a drawable that loads its image from its URL on a background thread
// (the URL protocols are InitUrlDrawable's), shows the loading drawable until then (the failed one after a failure)
// and tells its listener on the main thread.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mobileqq.app.ThreadManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class URLDrawable extends Drawable {

    private final URL url;
    private final Drawable loadingDrawable;
    private final Drawable failedDrawable;
    // 0 = loading, 1 = loaded, 2 = failed
    private int status;
    private Bitmap bitmap;
    private URLDrawableListener listener;

    private URLDrawable(URL url, Drawable loadingDrawable, Drawable failedDrawable) {
        this.url = url;
        this.loadingDrawable = loadingDrawable;
        this.failedDrawable = failedDrawable;
    }

    // the image is drawn at its own size scaled to the bounds: reqWidth, reqHeight and useMemCache are not used
    public static URLDrawable getDrawable(URL url, int reqWidth, int reqHeight, Drawable loadingDrawable, Drawable failedDrawable, boolean useMemCache) {
        URLDrawable drawable = new URLDrawable(url, loadingDrawable, failedDrawable);
        drawable.restartDownload();
        return drawable;
    }

    public int getStatus() {
        return status;
    }

    public URL getURL() {
        return url;
    }

    public void setURLDrawableListener(URLDrawableListener listener) {
        this.listener = listener;
    }

    public void restartDownload() {
        status = 0;
        ThreadManager.a(new Runnable() {
            @Override
            public void run() {
                Bitmap image = null;
                IOException error = null;
                try (InputStream in = url.openStream()) {
                    image = BitmapFactory.decodeStream(in);
                    if (image == null) {
                        error = new IOException("not an image: " + url);
                    }
                } catch (IOException e) {
                    error = e;
                }
                final Bitmap loaded = image;
                final IOException failure = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadFinished(loaded, failure);
                    }
                });
            }
        }, null, false);
    }

    private void loadFinished(Bitmap image, IOException error) {
        bitmap = image;
        status = image != null ? 1 : 2;
        invalidateSelf();
        if (listener != null) {
            if (image != null) {
                listener.onLoadSuccessed(this);
            } else {
                listener.onLoadFialed(this, error);
            }
        }
    }

    private Drawable placeholder() {
        return status == 2 ? failedDrawable : loadingDrawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), null);
        } else {
            placeholder().setBounds(getBounds());
            placeholder().draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getWidth() : placeholder().getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : placeholder().getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface URLDrawableListener {

        void onLoadSuccessed(URLDrawable drawable);

        void onLoadFialed(URLDrawable drawable, Throwable cause);
    }
}
