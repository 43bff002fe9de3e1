/*
 * Data listener for a single home data load. On success it sets the home-loaded bit in the
 * activity's loadFlags and asks the activity to consider an automatic city switch. On failure it
 * does nothing.
 */
package unnamed;

import com.torvidor.activity.QQYPHomePageActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.utils.SingleAsyncDataHelper;

public class HomeSingleDataListener
    implements SingleAsyncDataHelper.DataListener
{

    final QQYPHomePageActivity activity;

    public HomeSingleDataListener(QQYPHomePageActivity homeActivity)
    {
        activity = homeActivity;
    }

    public void onDataLoaded(boolean flag, Object obj)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO3YSrPc+GqPl1YSYC1w6G9I6QwiijP0PtW1ilVQTKpbZ9i0DdbOvXA8NYL0qu2dztNH22SybA+4CY7E2+9PqwCfvgG60NzOF0");
        if (flag)
        {
            // The OR keeps any bit set earlier, such as the data-loaded bit from
            // CityListLoadListener, so the two loads can finish in either order.
            activity.loadFlags = activity.loadFlags | QQYPHomePageActivity.getFlagHomeLoaded();
            activity.autoSwitchCity();
        }
    }
}
