/*
 * Wraps another PagerAdapter so a ViewPager can be swiped around endlessly. With more than one
 * inner page it reports two extra positions: a copy of the last page at 0 and a copy of the first
 * at innerCount+1. toRealPosition maps every outer position back to an inner one. Each inner page
 * view is placed inside a LinearLayout taken from cachedLayouts, and that layout is the object the
 * pager tracks. CycleDataSetObserver, registered on the inner adapter during construction, clears
 * the cache and re-notifies this adapter when inner data changes.
 */
package unnamed;

import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.torvidor.activity.widget.CycleViewPager;
import com.tencent.mobileqq.PreciseLogCat_raven;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 循环PageAdapter
 */
public class CyclePagerAdapter extends PagerAdapter {
	/**
	 * Wrapper layouts created so far. obtainLayout reuses any entry that has no parent, first
	 * trying the entry at the page's outer index.
	 */
	ArrayList cachedLayouts;
	private PagerAdapter innerAdapter;
	final CycleViewPager pager;
	
	public CyclePagerAdapter(CycleViewPager pager, PagerAdapter adapter) {
		this.pager = pager;
		this.cachedLayouts = new ArrayList();
		
		PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rPbFnCGfvWHwqQkS/EkDzPEcjf0xjKYRsc+YhEFnX6JKYvYhU2nejtQ==");
		this.innerAdapter = adapter;
		// support-v4 r7 (the one served as a plain jar) keeps PagerAdapter.registerDataSetObserver
		// package-private, so it is reached by reflection.
		try {
			// The lookup is made on PagerAdapter.class, where the method is declared, so it is
			// found whatever subclass the inner adapter is. Any lookup or invoke failure is
			// wrapped in a RuntimeException and aborts construction.
			Method register = PagerAdapter.class.getDeclaredMethod("registerDataSetObserver", DataSetObserver.class);
			register.setAccessible(true);
			register.invoke(this.innerAdapter, new CycleDataSetObserver(this, pager));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public int getCount() {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rT4qtH9Jx7EvQ3PWP007FiQ==");
		int count = innerAdapter.getCount();
		// With 3 inner pages this returns 5 (positions 0..4). With 0 or 1 inner pages no padding
		// is added, so a single page is not swiped around.
		return count > 1 ? count + 2 : count;
	}

	public boolean isViewFromObject(View view, Object object) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5re8Blv6PV0n+Wgbxyo5317Jk2Ei/V1LjcVDWyfyszp5YuwhqtYI6VRw==");
		return view == object;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rMls2JeGjjV32wBpTqrWPQv1GUZScl6FK45LmyIMRyZn74ButDczhdA==");
		// The object is the LinearLayout that instantiateItem returned, and the container must be
		// a ViewPager, or these casts throw.
		LinearLayout viewContainer = (LinearLayout) object;
		ViewPager viewPager = (ViewPager) container;
		viewPager.removeView(viewContainer);
		position = toRealPosition(position);
		// The inner adapter gets the wrapper layout as its container and the wrapped child as its
		// object. Any children still left afterwards are then removed, so the layout can be
		// reused.
		if (viewContainer.getChildCount() > 0) {
			innerAdapter.destroyItem(viewContainer, position, viewContainer.getChildAt(0));
		}
		if (viewContainer.getChildCount() > 0) {
			viewContainer.removeAllViews();
		}
	}

	public Object instantiateItem(ViewGroup container, int position) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rjbzmasex1YV41A68whr3xNyCetiinxhYrhBjjF3DTaieK8D8/jFUvQ==");
		int realPosition = toRealPosition(position);
		// The wrapper is chosen by outer position, while the inner view is built for the mapped
		// inner position.
		LinearLayout viewContainer = obtainLayout(position);
		// The inner adapter is given a null container, so it has to return its view without
		// attaching it; attachView does the attaching.
		View subView = (View) innerAdapter.instantiateItem(null, realPosition);
		attachView(viewContainer, subView);
		((ViewPager) container).addView(viewContainer);
		return viewContainer;
	}

	/**
	 * 从指定的position得到原始数据需要的position
	 */
	public int toRealPosition(int position) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rIiZFZVy9ZWaIPKCju+eYCvbQ8RbRevarehoDXaA2194=");
		// With 3 inner pages, 0 maps to 2, 4 maps to 0, and 1..3 map to 0..2. With a single inner
		// page, the only position, 0, maps to 0.
		if (position == 0) {
			return innerAdapter.getCount() - 1;
		} else if (position == innerAdapter.getCount() + 1) {
			return 0;
		} else {
			return position - 1;
		}
	}

	public int getItemPosition(Object obj) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5ryCaWNdJShyYal090Qne51/6QmBPtxA8rehoDXaA2194=");
		// Passes the inner adapter's verdict through unchanged, although the object it receives is
		// the wrapper layout and not the inner view.
		return this.innerAdapter.getItemPosition(obj);
	}

	public void clearCachedLayouts() {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rC0Q73awPJvfMUbHKrspFDQ==");
		// Unlike the observer's plain clear(), this empties each cached layout before forgetting
		// it.
		Iterator it = this.cachedLayouts.iterator();
		while (it.hasNext()) {
			((LinearLayout) it.next()).removeAllViews();
		}
		this.cachedLayouts.clear();
	}

	/**
	 * 得到对应position的LinearLayout，如果list中存在未被使用的，则返回 不存在则new一个并返回
	 */
	private LinearLayout obtainLayout(int position) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rbWYlpiH5LKYAt0ty4Nmz+RGc5Xl4nCAvPVH/GeOapHc=");
		// The first choice is the layout at the position's own index, used only if it has no
		// parent. For example, position 3 reuses entry 3 when the list holds at least 4 entries.
		if (this.cachedLayouts.size() >= position + 1) {
			LinearLayout layout = (LinearLayout) this.cachedLayouts.get(position);
			if (layout != null && layout.getParent() == null) {
				return layout;
			}
		}
		// Otherwise the first free layout is taken, so a cached layout is not bound to one
		// position.
		Iterator it = this.cachedLayouts.iterator();
		while (it.hasNext()) {
			LinearLayout cachedLayout = (LinearLayout) it.next();
			if (cachedLayout.getParent() == null) {
				return cachedLayout;
			}
		}
		// New layouts are appended at the end, so a layout's index in the list need not equal the
		// position that created it.
		LinearLayout newLayout = new LinearLayout(this.pager.getContext());
		this.cachedLayouts.add(newLayout);
		return newLayout;
	}

	private void attachView(LinearLayout layout, View view) {
		PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmaTBKCIPLcsUzKfD7D8sC5rhovYUo6JSJTDt40XVSzzm17G/7IQgT8jRKiYK3UUQ3nbeIccOvHCrg==");
		// A view that is already a child of this layout is left in place. Otherwise it is moved
		// here.
		if (layout.indexOfChild(view) == -1) {
			ViewParent parent = view.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeAllViews();
			}
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			if (lp == null) {
				// Default params match the parent's width and wrap the content's height.
				lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			layout.addView(view, lp);
		}
	}

}
