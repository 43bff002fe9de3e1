/*
 * Per-cell holder for search results: the name view found once at inflation and the city currently
 * bound, read back on click.
 */
package unnamed;

import android.widget.TextView;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.torvidor.cachedata.HYCityInfo;

public class SearchResultViewHolder {
    TextView cityNameView;
    HYCityInfo cityInfo;
    final QQYPCitySearchResultDiaglog dialog; 
    
    SearchResultViewHolder(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }

}
