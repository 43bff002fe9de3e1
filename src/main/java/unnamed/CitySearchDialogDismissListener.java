/*
 * When the city search dialog closes, undoes the layout changes made for it. It shifts the content
 * view back, shows the title bar, replays the given translate animation and clears the activity's
 * dialog reference. If the dialog holds a chosen city, that city is then returned to the activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.torvidor.activity.QQYPCityActivity;
import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CitySearchDialogDismissListener implements DialogInterface.OnDismissListener
{
    final TranslateAnimation animation;
    final QQYPCityActivity activity;
    final int offset;
    
    public CitySearchDialogDismissListener(QQYPCityActivity cityActivity, int offsetPixels, TranslateAnimation translateAnimation)
    {
        super();
        activity = cityActivity;
        offset = offsetPixels;
        animation = translateAnimation;
    }
    
    @Override
    public void onDismiss(DialogInterface dialogInterface)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt9ArXHrHkcCyM43zzHX1Gr6Tj2RzZ3/3KzpKaQq+zqbmDdvxdlChQielHAOhm0DERKmMIiT1wVF3GUQRu5KQ845b+qHvnEccHxPQoXuoODR1H3EPO0zzW3UuwhqtYI6VRw==");
        // Negating offset reverses the shift CityListOffsetAnimationListener applied when both use
        // the same value; for example, an offset of 120 moves the view 120 px back up.
        activity.contentView.offsetTopAndBottom(-offset);
        // Restores the title bar hidden when the dialog opened.
        activity.titleBar.setVisibility(View.VISIBLE);
        activity.contentView.startAnimation(animation);
        QQYPCityActivity.setSearchDialog(activity, null);
        QQYPCitySearchResultDiaglog searchDialog = ((QQYPCitySearchResultDiaglog)dialogInterface);
        // The cast above assumes the dialog is a QQYPCitySearchResultDiaglog. When its cityInfo is
        // null, returnCity is not called.
        if (searchDialog.cityInfo != null)
        {
            QQYPCityActivity.returnCity(activity, searchDialog.cityInfo.cityId, searchDialog.cityInfo.cityName);
        }
    }
}
