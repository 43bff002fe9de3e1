/*
 * Handles a tap on a home-page access button by launching the business whose id is the view's tag
 * and then sending a quality report; the adapter supplies both the app and the activity these
 * calls use.
 */
package unnamed;

import android.view.View;

import com.torvidor.utils.HYHomeSeAdapter;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;

public class AccessButtonClickListener implements View.OnClickListener
{
  final HYHomeSeAdapter adapter;

  public AccessButtonClickListener(HYHomeSeAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The tag must be a String or null; an untagged view does nothing, and a tag of another type
    // throws ClassCastException.
    String businessId = (String)paramView.getTag();
    if (businessId != null)
    {
      HYHomeSeAdapter.getApp(this.adapter).getQQTorvidorHandler().callBusiness(HYHomeSeAdapter.getActivity(this.adapter), HYHomeSeAdapter.getActivity(this.adapter).getTitleBarHeight(), businessId, null);
      ReportItem localReportItem = new ReportItem();
      localReportItem.page = "HomePage";
      localReportItem.module = "homeHotBusiness";
      localReportItem.action = "clickAccessBtn";
      localReportItem.city = HYHomeSeAdapter.getApp(this.adapter).getCityManagerHelper().getCurrentCityName();
      QualityReportUtil.reportQuality(HYHomeSeAdapter.getApp(this.adapter), localReportItem);
    }
  }
}
