/*
 * When the animation on the city content view ends, moves the view vertically by a fixed number of
 * pixels and requests a new layout; start and repeat only log. CitySearchDialogDismissListener
 * later applies the opposite offset.
 */
package unnamed;

import android.view.animation.Animation;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityListOffsetAnimationListener implements Animation.AnimationListener
{
    final QQYPCityActivity activity;
    final int offset;
    
    public CityListOffsetAnimationListener(QQYPCityActivity cityActivity, int offsetPixels)
    {
        super();
        activity = cityActivity;
        offset = offsetPixels;
    }
    
    @Override
    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7vFngRBL/6vSeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLSzmbL2+R9ef83G7YPaHjLZgvWQB31lKH2");
    }
    
    @Override
    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7vFngRBL/6vSeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLS1HjnlIFnkofZ8JfJVnFUKgS3uxWyt0fM");
        activity.contentView.setAnimation(null);
        // offsetTopAndBottom shifts the view's top and bottom by offset. A positive value moves it
        // down and a negative one moves it up; for example, 120 moves the view 120 px down.
        activity.contentView.offsetTopAndBottom(offset);
        // Asks the parent for a fresh layout pass after the view's position has changed.
        activity.contentView.requestLayout();
    }
    
    @Override
    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7vFngRBL/6vSeGPgxlJr8zF/pR3Qs5SGT0lRYXvJvJnwpI9Kax6PLSasZrFAks6OTNfy4B56qHE33KB6vNom/qLsIarWCOlUc=");
    }
}
