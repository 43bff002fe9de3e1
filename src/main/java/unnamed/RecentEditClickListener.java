package unnamed;

import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

public class RecentEditClickListener implements View.OnClickListener 
{
	final QQYPRecentBusinessListActivity activity;

	public RecentEditClickListener(QQYPRecentBusinessListActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgaePUscf3mKaO7AEk2mhPWi84hfy8W1ZpK8bpOc7D760i7CGq1gjpVH");
		// Each click flips the edit mode, and the adapter receives the new value below.
		this.activity.editMode = (!this.activity.editMode);
		if (this.activity.editMode)
		{
			// Only entering edit mode is reported. Leaving it sets the edit label back on the
			// title button.
			QQYPRecentBusinessListActivity.getRightViewText( this.activity).setText(R.string.yellow_pages_recentcall_done);
			ReportController.reportClickEvent(null, "CliOper", "", "", "0X8005237", "0X8005237", 0, 0, "", "", "", "");
		}
		else
		{
			QQYPRecentBusinessListActivity.getRightViewText(this.activity).setText(R.string.yellow_pages_recentcall_edit);
		}

		// While true, the adapter shows delete buttons in place of call buttons.
		this.activity.adapter.setEditMode(this.activity.editMode);
	}
}
