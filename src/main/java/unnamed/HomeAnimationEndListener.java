/*
 * Animation listener that, when the content container's animation ends, shows the activity's
 * search result dialog, detaches the finished animation and hides the title view. The start and
 * repeat callbacks only log. HomeDialogDismissListener reverses these changes and clears the
 * dialog reference when that dialog is dismissed.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class HomeAnimationEndListener
    implements Animation.AnimationListener
{

    final QQYPHomePageActivity activity;

    public HomeAnimationEndListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicIkf+VL8AQLzNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGSIYtIcXkbrowvWQB31lKH2");
        // show is called on the stored dialog with no null check, so a dialog must be set on the
        // activity before this animation ends.
        QQYPHomePageActivity.getSearchResultDialog(activity).show();
        // Detaching the finished animation keeps it from staying attached to the container while
        // the dialog is open.
        activity.contentContainer.setAnimation(null);
        // HomeDialogDismissListener sets the title back to visible.
        activity.titleView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicIkf+VL8AQLzNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGS9l6AStxe1txf6Ud0LOUhkgEGUUU4mxZA=");
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicIkf+VL8AQLzNKZTeYgIGuHSsMcjDGIg6xlEEbuSkPOOF/pR3Qs5SGTGij1Fsu/ImyyEc7x9jPfbnivA/P4xVL0=");
    }
}
