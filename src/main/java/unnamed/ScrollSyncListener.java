/*
 * Keeps an enclosing scroll view moving along with a list inside it. On each list scroll, it asks
 * the scroll view for the list's offset and divides that offset by three. It then scrolls the
 * outer view by the change since the last synced value, which the scroll view stores as its drag
 * threshold. No syncing happens while the scroll view reports a pending restore.
 */
package unnamed;

import com.torvidor.activity.QQYPScrollView;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.AbsListView;

/**
 * 列表滚动时同步整个scrollview的滚动
 */
public class ScrollSyncListener implements AbsListView.OnScrollListener {
	QQYPScrollView scrollView;
	
	public ScrollSyncListener(QQYPScrollView scrollView) {
		this.scrollView = scrollView;
	}

	/**
	 * Scroll state changes are only logged.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz44MfOo4Zpeqtt85R8Wam53s+090W7ChJoG99dLrCScOBsj+q8u//sYKf9o3DKWBqkg7BKZa3VlacLsIarWCOlUc=");
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz44MfOo4Zpeqtt85R8Wam53s+090W7ChJoC8Fbv4q13pK0ZWgoQOETU/T1rh+AhCcRk4cAUgXzVEL");
		this.updateScrollPosition(view);
	}
	
	/**
	 * 根据列表的滚动距离更新scrollview滚动位置，在onScroll中调用
	 */
	private void updateScrollPosition(AbsListView view) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz28RmCcorkz44MfOo4Zpeqtt85R8Wam53upj2Sy09+SSy8Fbv4q13pKVQt0v4uJkpYuwhqtYI6VRw==");
		if (!QQYPScrollView.isRestorePending(scrollView)) {
			// Example: an offset of 30 gives position 10. With a stored value of 5, the distance
			// is 5, which is more than 3, so the view scrolls by 5 and 10 is stored.
			int position = scrollView.computeListOffset(view) / 3;
			int distance = position - QQYPScrollView.getDragThreshold(scrollView);
			// 变化超过3时才同步滚动
			if (Math.abs(distance) > 3) {
				scrollView.scrollByAmount(distance);
				QQYPScrollView.setDragThreshold(scrollView, position);
			}
		}
	}
}
