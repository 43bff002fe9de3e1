/*
 * Handles a click on a life-service grid cell. It reads the service info from the holder stored as
 * the clicked view's tag, has the controller handle that service for the current city, then files
 * a quality report naming the service.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.lifeservice.LifeServicePageItem$GridItemHolder;
import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.pluginsdk.BasePluginActivity;

public class LifeServiceItemClickListener implements View.OnClickListener {
    final LifeServiceViewController controller;

    public LifeServiceItemClickListener(LifeServiceViewController controller) {
        this.controller = controller;
    }

    public void onClick(View v) {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f6De/ROpADr1fK24F7Jxf7wjwlwmiy36JLH9c1SSare0kUa1gI578z3RylzbdqOkmvG6TnOw++tIuwhqtYI6VRw==");
        // Views without a tag are ignored. A tag of any type other than the grid item holder
        // throws ClassCastException.
        if (v.getTag() != null) {
            HYServiceOpInfo opInfo = ((LifeServicePageItem$GridItemHolder) v.getTag()).info;
            // The controller's context is cast to BasePluginActivity, so this only works when that
            // context is such an activity.
            LifeServiceViewController.handleServiceClick((BasePluginActivity) LifeServiceViewController.getContext(this.controller), opInfo, LifeServiceViewController.getAppInterface(this.controller).getCityManagerHelper().getCurrentCityName());
            // All report fields are fixed strings except serviceName, which comes from the clicked
            // item's info.
            ReportItem reportItem = new ReportItem();
            reportItem.page = "homePage";
            reportItem.module = "lifeservice";
            reportItem.action = "clicklifeService";
            reportItem.serviceName = opInfo.name;
            QualityReportUtil.reportQuality(LifeServiceViewController.getAppInterface(this.controller), reportItem);
        }
    }
}
