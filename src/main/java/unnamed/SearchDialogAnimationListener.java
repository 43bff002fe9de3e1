/*
 * Shows the search result dialog once the container's animation has finished, then hides the list
 * content. Start and repeat only log. ListDismissListener's onDismiss makes contentView visible
 * again.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchDialogAnimationListener
    implements Animation.AnimationListener
{
    final QQYPBusinessListActivity activity;

    public SearchDialogAnimationListener(QQYPBusinessListActivity paramQQYPBusinessListActivity)
    {
        this.activity = paramQQYPBusinessListActivity;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavs3ocuW8skoyHs+nJ29vYxkzIUemrqZuSLhg36kII4w2DLVP7hJ/bKZbAI9e4jdUOguOcuKgDTDlDIgVdE0dwsA=");
        // The dialog must already be set on the activity when this animation ends, because show is
        // called on it without a null check.
        QQYPBusinessListActivity.getSearchResultDialog(this.activity).show();
        // Detaches the finished animation from the container. Once gone, contentView also
        // stops taking layout space.
        this.activity.containerView.setAnimation(null);
        this.activity.contentView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavs3ocuW8skoyHs+nJ29vYxkzIUemrqZuSLhg36kII4w2DLVP7hJ/bKa43Dhf58jePci1KUhHxIHU/Ds5Es4IypU=");
    }

    @Override
    public void onAnimationStart(Animation paramAnimation)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNX0CtceseRwLIzjfPMdfUavs3ocuW8skoyHs+nJ29vYxkzIUemrqZuSLhg36kII4w2DLVP7hJ/bKbH0bqFOJRkJJy+ljZFEoeoBLe7FbK3R8w=");
    }
}
