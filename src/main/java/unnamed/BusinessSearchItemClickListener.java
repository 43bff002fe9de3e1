/*
 * Handles taps on rows of the search dialog's result list and branches on the tapped item's
 * itemType. The row's view tag holds the dialog's view holder, and that holder's businessInfo
 * picks the branch. Type 0 saves the business, opens its detail screen and sends a quality report.
 * Types 2, 3 and 4 reset or replace the dialog's data source and run the search again. Type 5
 * copies a history entry into the search box.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.activity.QQYPSearchResultDialog;
import com.torvidor.activity.QQYPSearchResultDialog$ViewHolder;
import com.torvidor.searchdata.QQYPFromNetData;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;
import com.tencent.widget.AdapterView;

import cooperation.huangye.HYBusinessInfo;

/**
 * 响应搜索列表点击的处理
 */
public class BusinessSearchItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * Dialog whose data source, adapter, search bar and app interface the branches read or
	 * replace.
	 */
	QQYPSearchResultDialog dialog;
	
	public BusinessSearchItemClickListener(QQYPSearchResultDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbfh92Uh4Z608s8oV5uzpDAhwmt7W7Wam5u4bJPR25DXq9GNuUN/pxkNbeToY/bevQVm1LxfSIZRQJZgXd2aLqYA==");
		// A tap on a null view, or on a view with no tag, does nothing.
		if (view != null) {
			QQYPSearchResultDialog$ViewHolder viewHolder = (QQYPSearchResultDialog$ViewHolder) view.getTag();
			if (viewHolder != null) {
				final HYBusinessInfo info = viewHolder.businessInfo;
				
				// Any itemType other than 0, 2, 3, 4 or 5 falls through with no effect.
				if (info.itemType == 0) {
					//点击商家
					dialog.appInterface.getHYRecordProxy().saveBusinessInfo(info);
					
					Intent intent = new Intent(QQYPSearchResultDialog.getContext(dialog), QQYPBusinessDetailInfoActivity.class);
					intent.putExtra("keyword", info.name);
					intent.putExtra("business_id", info.bId);
					QQYPSearchResultDialog.getContext(dialog).startActivity(intent);
                    //上报事件
                    ReportItem reportItem = new ReportItem();
                    // The page name depends only on whether the current data source covers all
                    // categories.
                    if (QQYPSearchResultDialog.getData(dialog).isAllCategory()) {
                        reportItem.page = "AllBusinessSearchPage";
                    } else {
                        reportItem.page = "CategoryBusinessSearchPage";
                    }
                    reportItem.category = dialog.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(info.sub_cat_id);
                    reportItem.businessName = info.name;
                    // The adapter mode picks the module name: 0 for hot businesses, 1 for history,
                    // and any other value for search results.
                    switch (dialog.adapter.getMode()) {
                    case 0:
                        reportItem.module = "searchPageHotBusiness";
                        break;
                    case 1:
                        reportItem.module = "searchPageHistory";
                        break;
                    default:
                        reportItem.module = "searchPageSearchResult";
                    }
                    reportItem.action = "click";
                    reportItem.city = dialog.appInterface.getCityManagerHelper().getCurrentCityName();
                    
                    QualityReportUtil.reportQuality(dialog.appInterface, reportItem);
                    // Taps made while the history list is showing (mode 1) are not passed to
                    // recordSelection; taps in every other mode are.
                    if (dialog.adapter.getMode() != 1) {
                        QQYPSearchResultDialog.getData(dialog).recordSelection(info);
                    }
				} else if (info.itemType == 2) {
					//点击清空历史
					QQYPSearchResultDialog.getData(dialog).clearHistory();
					// This searches with an empty key, which is also what a blank input box leads
					// to through the text watcher.
					QQYPSearchResultDialog.search(dialog, "");
				} else if (info.itemType == 3) {
					//联网搜索
					String key = QQYPSearchResultDialog.getData(dialog).getKeyword();
					// The keyword is read before the old source is released, so the search on the
					// new network source reuses it.
					QQYPSearchResultDialog.releaseData(dialog);
					QQYPSearchResultDialog.setData(dialog, new QQYPFromNetData(dialog.appInterface, -1, "", dialog.resultListener));
					QQYPSearchResultDialog.search(dialog, key);

					ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005234", "0X8005234", 0, 0, "", "" , "" , "");
				} else if (info.itemType == 4) {
					//点击品类
					String key = QQYPSearchResultDialog.getData(dialog).getKeyword();
					// A negative categoryTypePosition keeps the current source and skips the
					// search, but the click report below is still sent.
					if (info.categoryTypePosition >= 0) {
						QQYPSearchResultDialog.releaseData(dialog);
						QQYPSearchResultDialog.setData(dialog, new QQYPFromNetData(dialog.appInterface, info.categoryTypePosition, "", dialog.resultListener));
						QQYPSearchResultDialog.search(dialog, key);
					}
					ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005233", "0X8005233", 0, 0, "", "" , "" , "");
				} else if (info.itemType == 5) {
					//点击搜索历史项目
					if (dialog.searchBar.searchInput != null) {
						dialog.searchBar.searchInput.setText(info.name);
						// Moves the cursor to the end of the copied name. Nothing happens when the
						// search bar has no input view.
						dialog.searchBar.searchInput.setSelection(info.name.length());
					}
				}
			}
		}
	}
}
