/*
 * Keeps the page-indicator dots in step with the pager. On each page selection, the dot whose
 * index equals the selected page gets the selected drawable and every other dot gets the normal
 * one. Scroll progress and scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class LifeServicePageIndicatorListener implements ViewPager.OnPageChangeListener {
    final LifeServiceViewController controller;

    public LifeServicePageIndicatorListener(LifeServiceViewController controller) {
        this.controller = controller;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf79ThoGQ2aN5pARbxKzQP3bQcJre1u1mpudZYk09xIUMCZDyJ1A716jxKmKPkr0ztVh+IcA4hNzqR");
    }

    public void onPageSelected(int pos) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf79ThoGQ2aN5pARbxKzQP3bQcJre1u1mpuS4MBWGnBsqc/K3edwavl3A3pPQlANlvQw==");
        // The controller's indicator list is fetched again on every pass. If pos is outside its
        // range no dot is marked: with 3 dots and pos 5, all three get the normal drawable.
        for (int i = 0; i < LifeServiceViewController.getIndicators(this.controller).size(); i++) {
            if (i == pos) {
                ((ImageView) LifeServiceViewController.getIndicators(this.controller).get(i)).setImageDrawable(LifeServiceViewController.getSelectedDotDrawable(this.controller));
            } else {
                ((ImageView) LifeServiceViewController.getIndicators(this.controller).get(i)).setImageDrawable(LifeServiceViewController.getNormalDotDrawable(this.controller));
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf79ThoGQ2aN5pARbxKzQP3bQcJre1u1mpudZYk09xIUMCLbsNuLG5V/1g7DiyOwcOssP+sF54ZEwg");
    }
}
