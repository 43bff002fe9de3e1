/*
 * Forwards changes in an inner adapter's data to the CyclePagerAdapter that wraps it; the wrapper
 * registers it on the inner adapter in its constructor. Changed and invalidated are handled alike:
 * drop the cached wrapper layouts, then tell the wrapper's own observers to refresh.
 */
package unnamed;

import android.database.DataSetObserver;

import com.torvidor.activity.widget.CycleViewPager;
import com.tencent.mobileqq.PreciseLogCat_raven;

class CycleDataSetObserver extends DataSetObserver {
	final CyclePagerAdapter cycleAdapter;
	final CycleViewPager pager;

	CycleDataSetObserver(CyclePagerAdapter cycleAdapter, CycleViewPager pager) {
		this.cycleAdapter = cycleAdapter;
		this.pager = pager;
	}

	public void onChanged() {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5r2RzVfdAOio6XC4cLHhlRKt5IFsbMGniQEfPVPp8UQZN8JxDidgrsYqytW8W3YsNZLsIarWCOlUc=");
		// The cache is emptied before notifying, so obtainLayout creates new LinearLayouts for
		// pages rebuilt after the change instead of reusing ones indexed by old positions; unlike
		// clearCachedLayouts, the dropped layouts keep their children.
		this.cycleAdapter.cachedLayouts.clear();
		this.cycleAdapter.notifyDataSetChanged();
	}

	public void onInvalidated() {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5r2RzVfdAOio6XC4cLHhlRKt5IFsbMGniQEfPVPp8UQZNpEgfZMA2yHkrT2Zc4XhAjdbLVvtcu0UM=");
		this.cycleAdapter.cachedLayouts.clear();
		this.cycleAdapter.notifyDataSetChanged();
	}
}
