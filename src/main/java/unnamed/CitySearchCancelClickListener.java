/*
 * Holds the city search result dialog passed in at construction and closes it on any click of the
 * view it is attached to; the clicked view itself is never examined.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

/**
 * Dismisses the dialog on click, the same as CityPickerDismissListener does.
 */
public class CitySearchCancelClickListener implements View.OnClickListener {
    /**
     * Final, so every click acts on the dialog the listener was built with.
     */
    final QQYPCitySearchResultDiaglog dialog; 
    
    public CitySearchCancelClickListener(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7MbJBefQy12NkU1cAYchln00bUKdbW0Xu7qL5X9J0239Mn5lw//Hy7MqGUQRu5KQ847jpNwgIMyNnNt4hxw68cKu");
       dialog.dismiss();
    }
}
