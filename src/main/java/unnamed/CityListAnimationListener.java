/*
 * When the city list's animation ends, shows the search dialog, clears the content view's finished
 * animation and hides the title bar; start and repeat only log. CitySearchDialogDismissListener
 * reverses the title-bar change when the dialog closes.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.torvidor.activity.QQYPCityActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityListAnimationListener implements Animation.AnimationListener
{
    final QQYPCityActivity activity;
    
    public CityListAnimationListener(QQYPCityActivity cityActivity)
    {
        super();
        activity = cityActivity;
    }
    
    @Override
    public void onAnimationStart(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7N6HLlvLJKMh7Ppydvb2MZMyFHpq6mbki4YN+pCCOMNgy1T+4Sf2ymx9G6hTiUZCScvpY2RRKHqAS3uxWyt0fM");
    }
    
    @Override
    public void onAnimationRepeat(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7N6HLlvLJKMh7Ppydvb2MZMyFHpq6mbki4YN+pCCOMNgy1T+4Sf2ymuNw4X+fI3j3ItSlIR8SB1Pw7ORLOCMqV");
    }
    
    @Override
    public void onAnimationEnd(Animation animation)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr7N6HLlvLJKMh7Ppydvb2MZMyFHpq6mbki4YN+pCCOMNgy1T+4Sf2ymWwCPXuI3VDoLjnLioA0w5QyIFXRNHcLA");
        // getSearchDialog is a static accessor on the activity. It must return a dialog at this
        // point, otherwise show() throws.
        QQYPCityActivity.getSearchDialog(activity).show();
        // Detaches the ended animation so the content view no longer references it before the
        // title bar is hidden.
        activity.contentView.setAnimation(null);
        // The title bar stays hidden until the search dialog is dismissed.
        activity.titleBar.setVisibility(View.GONE);
    }
}
