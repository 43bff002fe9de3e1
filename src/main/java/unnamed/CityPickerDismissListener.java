/*
 * Closes the city search dialog it holds whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CityPickerDismissListener implements View.OnClickListener {
    final QQYPCitySearchResultDiaglog dialog; 
    
    public CityPickerDismissListener(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DP5YRe673zzBibES3NsUJqnTJnQ+SsRh9JFGtYCOe/M98JxDidgrsYl8LBmZljjmPzQHWKX55niA=");
        dialog.dismiss();
    }

}
