/*
 * Reacts to the load events of one URLDrawable on behalf of one AsyncImageView. Only a successful
 * load changes the view, by passing the loaded drawable to AsyncImageView.applyEffectsTo. Failure
 * and cancellation just write a debug line under the AsyncImageView tag, and progress is ignored.
 */
package unnamed;

import com.torvidor.activity.widget.AsyncImageView;
import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.qphone.base.util.QLog;

public class AsyncImageLoadListener implements URLDrawable.URLDrawableListener {
    final AsyncImageView imageView;

    public AsyncImageLoadListener(AsyncImageView imageView) {
        this.imageView = imageView;
    }

    public void onLoadSuccessed(URLDrawable drawable) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYUrTrf895AQwD4haZjy/xw5LLAz8knHhC0ApgU5y2oZzWk3emsxcDA1wU4/gacNLRJVga0/p1QgnZB28i8Mm8S5hWrhUgzJIMA==");
        // The drawable handed to this callback is the one applied, so the view receives exactly
        // the instance that finished loading.
        AsyncImageView.applyEffectsTo(this.imageView, drawable);
    }

    /**
     * Progress updates do nothing here, so the view shows no partial state while loading.
     */
    public void onLoadProgressed(URLDrawable drawable, int progress) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYUrTrf895AQwD4haZjy/xw5LLAz8knHhC0ApgU5y2oZzWk3emsxcDA1D7pytatqB9uA5kDFfiDvwtmcdx828HVRt8lX/kPJAuHoaA12gNtfe");
    }

    public void onLoadFialed(URLDrawable drawable, Throwable throwable) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYUrTrf895AQwD4haZjy/xw5LLAz8knHhC0ApgU5y2oZzWk3emsxcDA1vgOOvaFw7bmZwUV9knUKz4uLRWjgN9UtGfFw/up/Zadyv44YbZg/1");
        // Only a fixed message is logged and the throwable is dropped; the view is left as it was.
        QLog.d("AsyncImageView", 1, "urldrawable load failed ");
    }

    public void onLoadCanceled(URLDrawable drawable) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYUrTrf895AQwD4haZjy/xw5LLAz8knHhC0ApgU5y2oZzWk3emsxcDA1tLGIXwczPhtIdnK0/oBfJk8uax9ID+9Pcr+OGG2YP9Q==");
        // A cancelled load leaves the view untouched, just as a failed one does.
        QLog.d("AsyncImageView", 1, "canceled ");
    }
}
