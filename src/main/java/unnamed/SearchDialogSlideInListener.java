/*
 * Finishes the slide-up started by SearchDialogClickListener. When the animation ends, the pending
 * search dialog is shown and the header area is collapsed. The start and repeat callbacks only
 * log.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

class SearchDialogSlideInListener implements android.view.animation.Animation.AnimationListener
{
    final SearchDialogClickListener owner;

    SearchDialogSlideInListener(SearchDialogClickListener searchdialogclicklistener)
    {
        owner = searchdialogclicklistener;
    }

    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwP+TUpvQ2lOFH+iJOJkqTpdLIRzvH2M99v4bqEu9XSzqP6cs0v1mbrI4UW6UM1j7cshgdvnxI54VeZ+eo0rd+LO");

        // The dialog is shown only once the slide has finished, so it never appears over the
        // content while the content is still moving.
        QQYPBusinessCategoryActivity.getSearchResultDialog(owner.activity).show();
        // Dropping the finished animation also drops its fill-after offset. Once gone, the
        // header stops taking space.
        owner.activity.containerView.setAnimation(null);
        owner.activity.contentView.setVisibility(View.GONE);
    }

    /**
     * Nothing needs undoing on a repeat; this callback only logs.
     */
    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwP+TUpvQ2lOFH+iJOJkqTpdLIRzvH2M99v4bqEu9XSzqP6cs0v1mbrI7OOjGTWCvQElTiMI0EsRiwvWQB31lKH2");
    }

    /**
     * No state is prepared at start; all work waits for the end callback.
     */
    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+3hhewnBPWnxg6g6/kcYOk6kKfzK3TYOwP+TUpvQ2lOFH+iJOJkqTpdLIRzvH2M99v4bqEu9XSzqP6cs0v1mbrIfOH1+69oMpXIr6cGaBtSmPw7ORLOCMqV");
  
    }
}
