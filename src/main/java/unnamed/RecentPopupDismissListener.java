/*
 * Clears the activity's popup reference when the record menu bubble is dismissed.
 */
package unnamed;

import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.BubblePopupWindow;

public class RecentPopupDismissListener
  implements BubblePopupWindow.OnDismissListener
{
	final QQYPRecentBusinessListActivity activity;

	public RecentPopupDismissListener(QQYPRecentBusinessListActivity activity)
	{
		this.activity = activity;
	}

	public void onDismiss()
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgYvk5eYAG5m5D8aE7OEwMHk4sIzb63DU9/LgHn/gT38Ex+W9hQj8HaE9Bc8FTIsWiJb+qHvnEccH54rwPz+MVS9");
		// After this runs, the activity's field no longer points to a popup that has already been
		// dismissed.
		this.activity.menuPopup = null;
	}
}
