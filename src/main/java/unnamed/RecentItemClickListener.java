/*
 * Handles the shared click listener of the recent-business rows and chooses an action from the
 * view id. The delete button deletes its tagged record, the trigger layout calls the record and
 * reloads the list, and any other view, the row itself, opens the business detail screen for the
 * record in its ViewHolder tag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.torvidor.activity.QQYPRecentBusinessListActivity$ViewHolder;
import com.torvidor.data.HYRecentCallRecord;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

public class RecentItemClickListener
  implements View.OnClickListener
{
	final QQYPRecentBusinessListActivity activity;
	

	public RecentItemClickListener(QQYPRecentBusinessListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view){
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgZ8MV7W+wEbkSzyhXm7OkMCHCa3tbtZqbnbS1whWPeulyJQfx/oAfyL");

		// Views with no tag are ignored, which keeps the casts below from seeing null.
		if ((view == null) || (view.getTag() == null)){
			return;
		}

		switch (view.getId()){
		// The delete button's tag is the record, set by RecentBusinessAdapter on each bind.
		case R.id.del_btn:
		{
			HYRecentCallRecord deletedRecord = (HYRecentCallRecord)view.getTag();
			this.activity.deleteRecord(deletedRecord);
			ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005238", "0X8005238", 0, 0, "", "", "", "");
			break;
		}
		case R.id.trigger_layout:
		{
			HYRecentCallRecord calledRecord = (HYRecentCallRecord)view.getTag();
			this.activity.callRecord(calledRecord);
			this.activity.reportRecord(calledRecord, "recentPage", "clickAccessBtn");
			// After the call, the records are re-queried and the list rebinds from the stored
			// data.
			this.activity.adapter.refreshData();
			break;
		}
		default:
		{
			// The row view's tag is the ViewHolder rather than a record, so the record is read
			// from it.
			QQYPRecentBusinessListActivity$ViewHolder localViewHolder = (QQYPRecentBusinessListActivity$ViewHolder)view.getTag();
			HYRecentCallRecord localHYRecentCallRecord = localViewHolder.record;
			Intent localIntent = new Intent(this.activity, QQYPBusinessDetailInfoActivity.class);
			localIntent.putExtra("business_id", localHYRecentCallRecord.bId);
			this.activity.startActivity(localIntent);
			this.activity.reportRecord(localHYRecentCallRecord, "recentPage", "click");
			break;
		}
	}
	}
}
