/*
 * Handles a tap on a search result cell: hides the keyboard, then forwards the tap to the dialog's
 * item click listener with the result list, the cell, its position and id 0.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class SearchResultClickListener implements View.OnClickListener {
    final QQYPCitySearchResultDiaglog dialog; 
    
    public SearchResultClickListener(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DzHE9Vu+ZHgyQp/MrdNg7AwrKV06DjaCf");
        
        QQYPCitySearchResultDiaglog.getSearchBar(dialog).hideKeyboard();
        // The position comes from tag key -1, which SearchResultAdapter.getView sets on each cell
        // it binds.
        int position = ((Integer)v.getTag(-1)).intValue();
        QQYPCitySearchResultDiaglog.getItemClickListener(dialog).onItemClick(QQYPCitySearchResultDiaglog.getResultList(dialog), v, position, 0L);
    }

}
