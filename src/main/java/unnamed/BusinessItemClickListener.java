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
    // The layout and its button share one handler, and both expect a BusinessItemHolder tag.
    case R.id.trigger_layout:
    case R.id.trigger_btn:
      // An untagged trigger view does nothing: no record, no navigation, no report.
      if (paramView.getTag() != null)
      {
        BusinessItemHolder holder = (BusinessItemHolder)paramView.getTag();
        HYBusinessInfo localHYBusinessInfo = holder.info;
        // The business is recorded before its page is entered.
        SampleBusinessGroupAdapter.getApp(this.adapter).getHYRecordProxy().addRecord(localHYBusinessInfo);
        SampleBusinessGroupAdapter.getApp(this.adapter).getQQTorvidorHandler().enterBusinessPage(SampleBusinessGroupAdapter.getActivity(this.adapter), SampleBusinessGroupAdapter.getTitleBarHeight(this.adapter), localHYBusinessInfo.bId, null);
        ReportItem localReportItem = new ReportItem();
        localReportItem.page = "BusinessList";
        localReportItem.category = SampleBusinessGroupAdapter.getApp(this.adapter).getCityConfigFileHelper().getCityConfig().getCategoryNameBySubId(localHYBusinessInfo.sub_cat_id);
        localReportItem.business = localHYBusinessInfo.name;
        // The holder's hot flag decides which report module gets the click.
        localReportItem.module = holder.hot ? "categoryPageHotBusiness" : "categoryAllBusiness";
        localReportItem.action = "clickAccessBtn";
        localReportItem.city = SampleBusinessGroupAdapter.getApp(this.adapter).getCityManagerHelper().getCurrentCity();
        QualityReportUtil.report(SampleBusinessGroupAdapter.getApp(this.adapter), localReportItem);
      }
      break;
    default:
      // Clicks on any other view id are handed to the adapter.
      SampleBusinessGroupAdapter.onItemViewClick(this.adapter, paramView);
      break;
    }
  }
}
