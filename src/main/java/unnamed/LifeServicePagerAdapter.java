/*
 * Supplies the life-service pager's pages from the controller's state. The page count is the size
 * of the controller's page list, and each page is a LifeServicePageItem's grid view. With exactly
 * two pages, a new item is built on every request and filled with the controller's infos for that
 * position; with any other count, the prebuilt item at that position is reused. Because
 * getItemPosition reports every page as gone, a data change makes the pager destroy all pages and
 * request them again.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.torvidor.activity.lifeservice.LifeServicePageItem;
import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class LifeServicePagerAdapter extends PagerAdapter {
    final LifeServiceViewController controller;

    private LifeServicePagerAdapter(LifeServiceViewController controller) {
        this.controller = controller;
    }

    // The second parameter is unused; this constructor only makes the private one reachable.
    public LifeServicePagerAdapter(LifeServiceViewController controller, LifeServiceFirstPageTask unused) {
        this(controller);
    }

    public int getCount() {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70I14t6DnH5mB7Tl/rccFxYqMh46XgTFtR9/gC0fqX4pBwQ2LPSVMNueK8D8/jFUvQ==");
        // The count follows the controller's page list, so it must agree with the positions
        // instantiateItem can serve.
        return LifeServiceViewController.getPages(this.controller).size();
    }

    public boolean isViewFromObject(View view, Object object) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70I14t6DnH5mB7Tl/rccFxYqMh46XgTFtbF6MmnA62KkpBbNgLAhkWbpmdX3bJIGkN2TQxQl4EPi++AbrQ3M4XQ=");
        // Pages are keyed by the grid view itself, which is what instantiateItem returns.
        return view == object;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70I14t6DnH5mB7Tl/rccFxYqMh46XgTFtW6iZD4DGOp8VwRMW0x8arDcgnrYop8YWK4QY4xdw02oVDWyfyszp5YuwhqtYI6VRw==");
        // Every child of the container is removed, whatever position is passed.
        container.removeAllViews();
    }

    public int getItemPosition(Object object) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70I14t6DnH5mB7Tl/rccFxYqMh46XgTFtR9/gC0fqX4phsOd+PwGjr1Ho2unPmn/E76KCrE7o9F2");
        // Every page counts as gone on notifyDataSetChanged, so
        // all pages are destroyed and built again.
        return POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf70I14t6DnH5mB7Tl/rccFxYqMh46XgTFtbF6MmnA62KkgQ+Xp5wSFGLh4Cob2P6IVP1GUZScl6FKH4hwDiE3OpE=");
        View currentView;
        // With two pages, each request builds a fresh item. For example, position 1 creates an
        // item and loads its share of the infos through setPageItems(1, ...); the item is not
        // stored in the page list.
        if (LifeServiceViewController.getPages(this.controller).size() == 2) {
            LifeServicePageItem item = new LifeServicePageItem(LifeServiceViewController.getAppInterface(this.controller), this.controller.inflater, position, LifeServiceViewController.getClickListener(this.controller), LifeServiceViewController.getViewPager(this.controller));
            item.setPageItems(position, LifeServiceViewController.getInfos(this.controller));
            currentView = item.gridView;
        } else {
            // For any other count the prebuilt item is reused, so position must be below the size
            // of the page list.
            currentView = ((LifeServicePageItem) LifeServiceViewController.getPages(this.controller).get(position)).gridView;
        }
        return currentView;
    }
}
