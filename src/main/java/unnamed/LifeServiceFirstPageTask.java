/*
 * A Runnable that calls onPageSelected(0) on the controller's page-change listener, so the
 * first-page selection handling runs on whatever thread executes it.
 */
package unnamed;

import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class LifeServiceFirstPageTask implements Runnable {
    final LifeServiceViewController controller;

    public LifeServiceFirstPageTask(LifeServiceViewController controller) {
        this.controller = controller;
    }

    public void run() {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7yWTQKUwmVJG6EUylS+ZIxj+PQHzRtzqAkE9YEuqxGqMG6akp/Gsj5LbXthnK4hwcPVxbrGZuMcKnivA/P4xVL0=");
        LifeServiceViewController.getPageChangeListener(this.controller).onPageSelected(0);
    }
}
