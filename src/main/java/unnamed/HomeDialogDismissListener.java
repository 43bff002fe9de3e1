/*
 * Dismiss handler for the search result dialog that restores the home page. It moves the content
 * container back by the offset, shows the title again, starts the given translate animation and
 * drops the activity's reference to the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class HomeDialogDismissListener
    implements DialogInterface.OnDismissListener
{

    final TranslateAnimation animation;
    final QQYPHomePageActivity activity;
    final int offset;

    public HomeDialogDismissListener(QQYPHomePageActivity homeActivity, int offset, TranslateAnimation translateanimation)
    {
        activity = homeActivity;
        this.offset = offset;
        animation = translateanimation;
    }

    @Override
    public void onDismiss(DialogInterface dialoginterface)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicEnwhiLQtRpvailctasxnwP6rf/HXbyn+wvkUQYhON+tuGDfqQgjjDYEVWuNBbPpqxnTgdjFweHHxMKZB4JtQc41/CIzCBrVfA==");
        // A shift of minus offset undoes a shift of plus offset. With an offset of 120, the
        // container moves up 120 pixels.
        activity.contentContainer.offsetTopAndBottom(0 - offset);
        activity.titleView.setVisibility(View.VISIBLE);
        activity.contentContainer.startAnimation(animation);
        // HomeAnimationEndListener calls show on this reference without checking it, so a new
        // dialog must be set before that listener runs again.
        QQYPHomePageActivity.setSearchResultDialog(activity, null);
    }
}
