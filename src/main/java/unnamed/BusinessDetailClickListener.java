/*
 * Opens the detail screen for the business held in a tapped home-page item and then sends a
 * "click" quality report. The item's holder, stored as the view's tag, supplies the business id,
 * while the adapter supplies the activity that starts the screen and the app that receives the
 * report.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.utils.HYHomeSeAdapter;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;

public class BusinessDetailClickListener implements View.OnClickListener
{
  final HYHomeSeAdapter adapter;

  public BusinessDetailClickListener(HYHomeSeAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    // Requires a HomeItemHolder tag; only a null business id inside the holder is skipped, not a
    // missing holder.
    HomeItemHolder holder = (HomeItemHolder)view.getTag();
    if (holder.businessId != null)
    {
      Intent localIntent = new Intent(HYHomeSeAdapter.getActivity(this.adapter), QQYPBusinessDetailInfoActivity.class);
      localIntent.putExtra("business_id", holder.businessId);
      HYHomeSeAdapter.getActivity(this.adapter).startActivity(localIntent);
      ReportItem localReportItem = new ReportItem();
      localReportItem.page = "HomePage";
      localReportItem.module = "homeHotBusiness";
      localReportItem.action = "click";
      localReportItem.city = HYHomeSeAdapter.getApp(this.adapter).getCityManagerHelper().getCurrentCityName();
      QualityReportUtil.reportQuality(HYHomeSeAdapter.getApp(this.adapter), localReportItem);
    }
  }
}
