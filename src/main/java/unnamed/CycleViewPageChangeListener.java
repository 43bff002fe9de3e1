/*
 * Sits between a CycleViewPager and a caller's page-change listener. Before forwarding, it turns
 * outer positions into inner ones with the cycle adapter's toRealPosition. It records the last
 * scrolled position so that, once scrolling goes idle, it can move the pager off a padding page.
 * The delegate is told about the state change before that jump happens.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.torvidor.activity.widget.CycleViewPager;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class CycleViewPageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewPager.OnPageChangeListener delegateListener;
    /**
     * The last outer position reported to onPageScrolled. It is read only when the scroll state
     * turns idle.
     */
    private int currentPosition;
    
    final CycleViewPager pager;

    public CycleViewPageChangeListener(CycleViewPager pager, ViewPager.OnPageChangeListener listener) {
        this.pager = pager;
        PreciseLogCat_raven.a().a("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmbeKO/8ezAfskKLvdomfhmkk6moGUbhW+6DZv1QLq6OWspe0WvjUcCgMQa9hJS7m6j4bqEu9XSzqIH1iGxGZdivuODhYDhUDv5DtD7DKvPEgw==");

        // Every callback calls the delegate without a check, so it must not be null.
        delegateListener = listener;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmbeKO/8ezAfskKLvdomfhmkk6moGUbhW+5pRtDruJKo8gY6pz2MKlEhjjbMozFW+96Co1iXDtRfZZ4rwPz+MVS9");
        currentPosition = position;
    	// Offsets pass through unchanged and only the position is mapped. While on padding page 0,
    	// the delegate sees the last inner index.
    	delegateListener.onPageScrolled(CycleViewPager.getCycleAdapter(pager).toRealPosition(position), positionOffset,
                positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmbeKO/8ezAfskKLvdomfhmkk6moGUbhW+5pRtDruJKo8iA9MchYHaAK9eTXfHI1EXE=");
        // Selecting a padding page reports its twin. With 3 inner pages, outer 4 of 5 is reported
        // as inner 0.
        delegateListener.onPageSelected(CycleViewPager.getCycleAdapter(pager).toRealPosition(position));
    }

    public void onPageScrollStateChanged(int state) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du7qc5GSKeWo1V4KqkJFPMvRQjXi3oOcfmbeKO/8ezAfskKLvdomfhmkk6moGUbhW+5pRtDruJKo8gY6pz2MKlEhpPQ2BzeticYuNKw4oYLs4Z4rwPz+MVS9");
        delegateListener.onPageScrollStateChanged(state);
        // At idle, a pager resting on a padding page jumps without animation to its twin
        // page. With 3 items the count is 5, so page 4 goes to 1 and page 0 goes to 3.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // These checks compare against the outer count, which includes the two padding pages.
            if (currentPosition == CycleViewPager.getCycleAdapter(pager).getCount() - 1) {
            	pager.setCurrentItem(1, false);
            } else if (currentPosition == 0) {
            	pager.setCurrentItem(CycleViewPager.getCycleAdapter(pager).getCount() - 2, false);
            }
        }
    }
}
