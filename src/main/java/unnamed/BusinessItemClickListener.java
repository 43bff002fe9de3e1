/*
 * Handles taps in a business list. A tap on the trigger layout or trigger button saves the tagged
 * business through the record proxy, launches it through the handler with the adapter's context
 * and source type, and sends a "clickAccessBtn" report. Any other view is passed on to the
 * adapter's performBusinessClick.
 */
package unnamed;

import android.view.View;

import com.torvidor.R;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.torvidor.utils.SampleBusinessGroupAdapter;

import cooperation.huangye.HYBusinessInfo;

public class BusinessItemClickListener implements View.OnClickListener
{
  final SampleBusinessGroupAdapter adapter;

  public BusinessItemClickListener(SampleBusinessGroupAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.trigger_layout:
    case R.id.trigger_btn:
      // A trigger view without a tag is ignored, with nothing saved, launched or reported.
      if (paramView.getTag() != null)
      {
        BusinessItemHolder holder = (BusinessItemHolder)paramView.getTag();
        HYBusinessInfo localHYBusinessInfo = holder.info;
        SampleBusinessGroupAdapter.getAppInterface(this.adapter).getHYRecordProxy().saveBusinessInfo(localHYBusinessInfo);
        SampleBusinessGroupAdapter.getAppInterface(this.adapter).getQQTorvidorHandler().callBusiness(SampleBusinessGroupAdapter.getContext(this.adapter), SampleBusinessGroupAdapter.getSourceType(this.adapter), localHYBusinessInfo.bId, null);
        ReportItem localReportItem = new ReportItem();
        localReportItem.page = "BusinessList";
        // The category name is looked up from the business's sub-category id in the home-page
        // record of the city config helper.
        localReportItem.category = SampleBusinessGroupAdapter.getAppInterface(this.adapter).getCityConfigFileHelper().getHomePageRecord().findCategoryName(localHYBusinessInfo.sub_cat_id);
        localReportItem.businessName = localHYBusinessInfo.name;
        // For example, a holder with hot set to true reports "categoryPageHotBusiness", and one
        // with hot false reports "categoryAllBusiness".
        localReportItem.module = holder.hot ? "categoryPageHotBusiness" : "categoryAllBusiness";
        localReportItem.action = "clickAccessBtn";
        localReportItem.city = SampleBusinessGroupAdapter.getAppInterface(this.adapter).getCityManagerHelper().getCurrentCityName();
        QualityReportUtil.reportQuality(SampleBusinessGroupAdapter.getAppInterface(this.adapter), localReportItem);
      }
      break;
    default:
      SampleBusinessGroupAdapter.performBusinessClick(this.adapter, paramView);
      break;
    }
  }
}
