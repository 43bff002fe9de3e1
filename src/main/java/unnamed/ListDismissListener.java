/*
 * Restores the list screen when a dialog closes. The container is shifted by -offset, the negation
 * of the shift in ListOffsetAnimationListener. The content view is shown again, the given
 * animation is started and the activity's search result dialog reference is cleared.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class ListDismissListener
    implements DialogInterface.OnDismissListener
{
    final QQYPBusinessListActivity activity;
    final int offset;
    final TranslateAnimation animation;

    public ListDismissListener(QQYPBusinessListActivity paramQQYPBusinessListActivity, int paramInt, TranslateAnimation paramTranslateAnimation)
    {
        this.activity = paramQQYPBusinessListActivity;
        this.offset = paramInt;
        this.animation = paramTranslateAnimation;
    }

    @Override
    public void onDismiss(DialogInterface paramDialogInterface)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavpOPZHNnf/crOkppCr7OpuYN2/F2UKFCJ6UcA6GbQMREqYwiJPXBUXcZRBG7kpDzjlv6oe+cRxwfE9Che6g4NHUfcQ87TPNbdS7CGq1gjpVH");
        // offsetTopAndBottom moves the view without a relayout. For offset 120, the container's
        // top and bottom both move 120 pixels up.
        this.activity.containerView.offsetTopAndBottom(-this.offset);
        this.activity.contentView.setVisibility(View.VISIBLE);
        this.activity.containerView.startAnimation(this.animation);
        // The dialog reference is cleared last, after the layout has been restored.
        QQYPBusinessListActivity.setSearchResultDialog(this.activity, null);
    }
}
