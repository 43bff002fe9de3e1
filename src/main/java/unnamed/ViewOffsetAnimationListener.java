/*
 * Completes the search dialog's closing sequence by undoing the upward shift applied before the
 * slide-down. The start and repeat callbacks only log.
 */
package unnamed;

import android.view.animation.Animation;

import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Ends the slide-down that the dismiss listener starts. It restores the content position.
 */
class ViewOffsetAnimationListener implements android.view.animation.Animation.AnimationListener
{
    final SearchDialogClickListener owner;

    final int offset;

    ViewOffsetAnimationListener(SearchDialogClickListener searchdialogclicklistener, int offset)
    {
        owner = searchdialogclicklistener;
        this.offset = offset;
    }

    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwNkeTXRCMbbuHeMs1EMhD8kWPeuV8M0RrB9i0DdbOvXA1BceZPOc77wLIRzvH2M99t2OwNCmoYcWvw7ORLOCMqV");

        // The finished animation is cleared first, so it no longer applies to the restored
        // position.
        owner.activity.containerView.setAnimation(null);
        // Adds back the offset the dismiss listener subtracted. For example, an offset of 120
        // moved the container by -120, and this moves it by +120, back to where it began.
        owner.activity.containerView.offsetTopAndBottom(offset);
        // offsetTopAndBottom moves only the view's bounds, so a layout pass is requested to settle
        // the container.
        owner.activity.containerView.requestLayout();
    }

    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwNkeTXRCMbbuHeMs1EMhD8kWPeuV8M0RrB9i0DdbOvXA1BceZPOc77wLIRzvH2M99t6RZkIng4FZiyEc7x9jPfbnivA/P4xVL0=");
    }

    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwNkeTXRCMbbuHeMs1EMhD8kWPeuV8M0RrB9i0DdbOvXA1BceZPOc77wLIRzvH2M99tlPW1SFbV3uH3KB6vNom/qLsIarWCOlUc=");
    }
}
