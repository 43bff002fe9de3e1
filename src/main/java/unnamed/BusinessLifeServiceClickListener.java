/*
 * Handles taps on life-service entries in the business list. The tapped view's tag carries the
 * service, which is opened for the current city. The tap is then reported as a quality event
 * tagged with the list's category and the service name.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPBusinessListActivity;
import com.torvidor.activity.lifeservice.LifeServiceViewController;
import com.torvidor.data.HYServiceOpInfo;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class BusinessLifeServiceClickListener implements View.OnClickListener
{
    final QQYPBusinessListActivity activity;
    
    private BusinessLifeServiceClickListener(QQYPBusinessListActivity listActivity)
    {
        super();
        activity = listActivity;
    }
    
    /**
     * The touch-listener argument is ignored; this overload only delegates to the private
     * constructor.
     */
    public BusinessLifeServiceClickListener(QQYPBusinessListActivity listActivity, BusinessListTouchListener touchListener)
    {
        this(listActivity);
    }
    
    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLMXYsV8367OmS5Qg8wCVpNXV9Ra85fURPtcFyt4bkkwnoOHdURscWj+uHQcSXy22WdIlv/HSkxnSl8LBmZljjmPzQHWKX55niA=");
        // Views without a tag do nothing. A non-null tag is assumed to be an HYServiceOpInfo; any
        // other type makes the cast throw.
        if (view.getTag() != null)
        {
            HYServiceOpInfo service = (HYServiceOpInfo)view.getTag();
            LifeServiceViewController.handleServiceClick(activity, service, activity.appInterface.getCityManagerHelper().getCurrentCityName());
            ReportItem item = new ReportItem();
            item.page = "businessList";
            item.module = "lifeservice";
            item.action = "clicklifeService";
            // The category comes from the activity's category field, so that field must be set
            // before any tap reaches here.
            item.category = activity.category.name;
            item.serviceName = service.name;
            QualityReportUtil.reportQuality(activity.appInterface, item);
        }
        
    }
}
