/*
 * Handles clicks in a record's popup menu. Only the delete item acts: it deletes the record this
 * listener was built with and reports the click.
 */
package unnamed;

import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.torvidor.data.HYRecentCallRecord;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

public class RecentDeleteClickListener
  implements View.OnClickListener
{
	final QQYPRecentBusinessListActivity activity;
	/**
	 * The record the menu was opened for, fixed when the listener is built.
	 */
	final HYRecentCallRecord record;

	public RecentDeleteClickListener(QQYPRecentBusinessListActivity activity, HYRecentCallRecord record)
	{
		this.activity = activity;
		this.record = record;
	}

	public void onClick(View v)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgYvk5eYAG5m5D8aE7OEwMHkqdUtqtoFG+dmNoh9hmD6kRvUC0nZQupBV6/I15rVo3gBBb3JwlzBVg==");
		// Clicks on views with any other id are ignored.
		if (R.id.yp_menu_delete == v.getId())
		{
			this.activity.deleteRecord(this.record);
			// The report is sent after the delete call returns.
			ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005239", "0X8005239", 0, 0, "", "", "", "");
		}
	}
}
