/*
 * Handles clicks on life-service entries in the category activity. The clicked view's tag supplies
 * an HYServiceOpInfo, which goes with the current city name to LifeServiceViewController. A
 * quality report naming the category and service is then sent.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPBusinessCategoryActivity;
import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class LifeServiceClickListener  implements android.view.View.OnClickListener
{
    final QQYPBusinessCategoryActivity activity;

    private LifeServiceClickListener(QQYPBusinessCategoryActivity businesscategoryactivity)
    {
        activity = businesscategoryactivity;
    }

    /**
     * The observer argument is ignored; both constructors keep only the activity.
     */
    public LifeServiceClickListener(QQYPBusinessCategoryActivity businesscategoryactivity, BusinessCategoryObserver businesscategoryobserver)
    {
        this(businesscategoryactivity);
    }

    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLPYOyAp7/ic9gGeKWFIpKlfjpDCKKM/Q+05/JXs4kWh56Ac+Yi4DAza+9J8wsZ0K2T4bqEu9XSzqD46vBcORxAzCe2njSxYSRk=");

        // Views without a tag are ignored, so nothing is handled or reported for them. A tag of
        // another type throws ClassCastException on the next line.
        if(view.getTag() == null)
            return;
        HYServiceOpInfo op = (HYServiceOpInfo)view.getTag();
        // The city name is read from the city manager at click time, not when the listener is
        // built.
        LifeServiceViewController.handleServiceClick(activity, op, activity.appInterface.getCityManagerHelper().getCurrentCityName());
        // The report is sent after the click is handled, keyed by category and op ids.
        // activity.categoryType must be non-null here.
        ReportItem item = new ReportItem();
        item.page = "businessList";
        item.module = "lifeservice";
        item.action = "clicklifeService";
        item.category = activity.categoryType.name;
        item.serviceName = op.name;
        QualityReportUtil.reportQuality(activity.appInterface, item);
    }
}
