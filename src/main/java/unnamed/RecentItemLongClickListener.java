/*
 * Passes long clicks on a recent-business row to the activity's record menu.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class RecentItemLongClickListener
  implements View.OnLongClickListener
{
	final QQYPRecentBusinessListActivity activity;

	public RecentItemLongClickListener(QQYPRecentBusinessListActivity activity)
	{
		this.activity = activity;
	}

	public boolean onLongClick(View v)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgbtsivH2jn18I21Qd0HMjEZfmXD/8fLsyoARhqQftq0+clTVJgA330EIlB/H+gB/Is=");
		// The result goes back to Android unchanged, and true marks the long click as consumed, so
		// no click follows it.
		return this.activity.showRecordMenu(v);
	}
}
