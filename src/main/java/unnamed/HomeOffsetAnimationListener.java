/*
 * Animation listener that makes a finished animation's displacement permanent. When the animation
 * ends, it detaches the animation from the content container, moves the container vertically by
 * offset pixels and requests a layout. The start and repeat callbacks only log.
 * HomeDialogDismissListener later shifts the container by the negative of its own offset.
 */
package unnamed;

import android.view.animation.Animation;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class HomeOffsetAnimationListener
    implements Animation.AnimationListener
{

    final QQYPHomePageActivity activity;
    final int offset;

    public HomeOffsetAnimationListener(QQYPHomePageActivity homeActivity, int offset)
    {
        activity = homeActivity;
        this.offset = offset;
    }

    @Override
    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicDsha01RGkEcyDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRoYVVUIZVo5ayyEc7x9jPfbnivA/P4xVL0=");
        // A translate animation only changes where the view is drawn. The animation is detached so
        // that the real move below, and not the animation's transform, decides the final position.
        activity.contentContainer.setAnimation(null);
        activity.contentContainer.offsetTopAndBottom(offset);
        // The layout request makes the parent redraw after the direct offset change.
        activity.contentContainer.requestLayout();
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicDsha01RGkEcyDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRqfTGLq3IiokSB8IK8LLl+V5n56jSt34s4=");
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtaBlWvdflrXWvSkZcVkWicDsha01RGkEcyDKhLenC81P1WSbI4XQqGsUwhuZlEDcd5qi+LVA4fRruRDD5czeP3AuOcuKgDTDlDIgVdE0dwsA=");
    }
}
