/*
 * Completes a city pick from the search results by taking the city from the tapped cell's
 * SearchResultViewHolder. It stores that city on the dialog, reports a click event with the city
 * name as extra, and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPCitySearchResultDiaglog;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.AdapterView;

public class SearchResultItemClickListener implements AdapterView.OnItemClickListener {
    final QQYPCitySearchResultDiaglog dialog; 
    
    public SearchResultItemClickListener(QQYPCitySearchResultDiaglog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View v, int position,
            long id) {
        
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA586woviATeTS9kPdx/Zsu/DzUdas0V9gjaIz6KxPuRK3Lh0HEl8ttln2Z139l0jQG770nzCxnQrZFsH1JfSy35VRZu/1wyeNeYn35uzNGSmrrNGXEDufnAb");
        
        // A null view or a view without a holder tag is ignored, and the dialog stays open.
        if (v != null){
            SearchResultViewHolder holder = (SearchResultViewHolder) v.getTag();
            if(holder != null){
                // Assigned before dismiss() so the choice is already set when the dialog closes.
                dialog.cityInfo = holder.cityInfo;
                ReportItem ri = new ReportItem();
                ri.page = "BusinessList";
                ri.module = "";
                ri.subModule = "";
                ri.target = "searchCity";
                ri.action = "click";
                ri.extra = holder.cityInfo.cityName;
                QualityReportUtil.reportQuality(dialog.appInterface, ri);
                dialog.dismiss();
            }
        }
    }

}
