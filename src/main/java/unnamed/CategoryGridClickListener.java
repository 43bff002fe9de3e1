/*
 * Handles a tap on a home-page category grid cell. The cell's holder gives the category name and
 * position, and the adapter decides from that position whether the category has a single
 * sub-category. That choice opens either a business list or a category screen, both given the name
 * and position, and a "homePageCategory" click report follows.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.activity.QQYPBusinessListActivity;
import com.torvidor.utils.HYHomeSeAdapter;
import com.torvidor.utils.HYHomeSeAdapter$TypeGridAdapter$GridItemHolder;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;

public class CategoryGridClickListener implements View.OnClickListener
{
  final HYHomeSeAdapter adapter;

  public CategoryGridClickListener(HYHomeSeAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public void onClick(View view)
  {
    HYHomeSeAdapter$TypeGridAdapter$GridItemHolder holder = (HYHomeSeAdapter$TypeGridAdapter$GridItemHolder)view.getTag();
    // The category name is read from the cell's displayed text, so the report and the intent carry
    // exactly what the user saw.
    String str = holder.nameView.getText().toString();
    Intent localIntent;
    // A single sub-category goes straight to the business list activity; any other case opens the
    // category activity.
    if (HYHomeSeAdapter.isSingleSubCategory(this.adapter, holder.position)) {
      localIntent = new Intent(HYHomeSeAdapter.getActivity(this.adapter), QQYPBusinessListActivity.class);
    } else {
      localIntent = new Intent(HYHomeSeAdapter.getActivity(this.adapter), QQYPBusinessCategoryActivity.class);
    }
    localIntent.putExtra("category", str);
    localIntent.putExtra("position", holder.position);
    HYHomeSeAdapter.getActivity(this.adapter).startActivity(localIntent);
    ReportItem localReportItem = new ReportItem();
    localReportItem.page = "HomePage";
    localReportItem.category = str;
    // The literal text "null" is reported as the business name, since a category tap involves no
    // business.
    localReportItem.businessName = "null";
    localReportItem.module = "homePageCategory";
    localReportItem.action = "click";
    localReportItem.city = HYHomeSeAdapter.getApp(this.adapter).getCityManagerHelper().getCurrentCityName();
    QualityReportUtil.reportQuality(HYHomeSeAdapter.getApp(this.adapter), localReportItem);
  }
}
