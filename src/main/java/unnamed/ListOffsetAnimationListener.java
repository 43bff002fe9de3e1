/*
 * Turns a finished translate animation on containerView into a real position change. When the
 * animation ends, it is detached, the container is shifted by offset pixels and a layout is
 * requested. Start and repeat only log.
 */
package unnamed;

import android.view.animation.Animation;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class ListOffsetAnimationListener
    implements Animation.AnimationListener
{
    final QQYPBusinessListActivity activity;
    /**
     * Pixel distance applied with offsetTopAndBottom at the end. Positive values move the
     * container down, and ListDismissListener shifts it by the negated amount.
     */
    final int offset;

    public ListOffsetAnimationListener(QQYPBusinessListActivity paramQQYPBusinessListActivity, int paramInt)
    {
        this.activity = paramQQYPBusinessListActivity;
        this.offset = paramInt;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavu8WeBEEv/q9J4Y+DGUmvzMX+lHdCzlIZPSVFhe8m8mfCkj0prHo8tLUeOeUgWeSh9nwl8lWcVQqBLe7FbK3R8w=");
        // A TranslateAnimation changes only where the view is drawn. After it is detached,
        // offsetTopAndBottom moves the view's actual bounds by offset.
        this.activity.containerView.setAnimation(null);
        this.activity.containerView.offsetTopAndBottom(this.offset);
        // For offset 80, top and bottom both grow by 80 and the height is unchanged. The layout
        // request lets the parent recompute from the new bounds.
        this.activity.containerView.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavu8WeBEEv/q9J4Y+DGUmvzMX+lHdCzlIZPSVFhe8m8mfCkj0prHo8tJqxmsUCSzo5M1/LgHnqocTfcoHq82ib+ouwhqtYI6VRw==");
    }

    @Override
    public void onAnimationStart(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavu8WeBEEv/q9J4Y+DGUmvzMX+lHdCzlIZPSVFhe8m8mfCkj0prHo8tLOZsvb5H15/zcbtg9oeMtmC9ZAHfWUofY=");
    }
}
