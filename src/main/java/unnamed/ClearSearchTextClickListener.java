/*
 * Empties the dialog's search input when clicked. Because setText fires the field's text watchers,
 * a SearchTextWatcher on that field would then hide the results and the clear button.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class ClearSearchTextClickListener implements View.OnClickListener {
    final QQYPCitySearchResultDiaglog dialog; 
    
    public ClearSearchTextClickListener(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DbtXGUajI7Maaf1x1IYt7uholLUBo1pEwlPs/IM5zQtIpGKOhUGrwqSbj01xRxhBuF+sPttJ5RS+ogMXKI4rdFAKkSOceFDoGnivA/P4xVL0=");
       QQYPCitySearchResultDiaglog.getSearchBar(dialog).searchInput.setText("");
    }

}
