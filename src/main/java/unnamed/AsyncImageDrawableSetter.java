/*
 * Carries an image view and a drawable so that applying the drawable can happen later: run()
 * passes both to the static AsyncImageView.applyEffectsTo on whatever thread executes this
 * Runnable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.torvidor.activity.widget.AsyncImageView;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class AsyncImageDrawableSetter implements Runnable {
    final AsyncImageView imageView;
    final Drawable drawable;

    public AsyncImageDrawableSetter(AsyncImageView imageView, Drawable drawable) {
        this.imageView = imageView;
        this.drawable = drawable;
    }

    public void run() {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYecREW0Rv4xnBkcJkiPPwRc=");
        AsyncImageView.applyEffectsTo(this.imageView, this.drawable);
    }
}
