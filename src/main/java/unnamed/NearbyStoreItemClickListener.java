/*
 * Click handler for a nearby store item that opens a map at the store's location and sends a
 * quality report. The store comes from the NearbyStoreViewHolder stored as the clicked view's tag.
 * When it holds a business, the stored coordinates are scaled to degrees and passed, with the name
 * and address, to the handler's openMap.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class NearbyStoreItemClickListener
    implements View.OnClickListener
{

    final QQYPNearbyStoreActivity activity;

    public NearbyStoreItemClickListener(QQYPNearbyStoreActivity storeActivity)
    {
        activity = storeActivity;
    }

    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFzMd0hrLzAu6mQsC8V5LL1/NtLXCFY966XIlB/H+gB/Is=");
        NearbyStoreViewHolder nearbystoreviewholder = (NearbyStoreViewHolder)view.getTag();
        if (nearbystoreviewholder.business != null)
        {
            // Coordinates are stored as micro-degrees
            double d = nearbystoreviewholder.business.locationInfo.latitude / 1000000D;
            // For example, a stored value of 31230400 becomes 31.2304 degrees.
            double d1 = nearbystoreviewholder.business.locationInfo.longitude / 1000000D;
            String s = nearbystoreviewholder.business.name;
            String s1 = nearbystoreviewholder.business.locationInfo.address;
            // openMap receives getOutActivity() rather than the activity itself, while the call
            // handler passes the activity.
            activity.appInterface.getQQTorvidorHandler().openMap(activity.getOutActivity(), d, d1, s, s1);
            ReportItem reportitem = new ReportItem();
            reportitem.page = "nearbyBusinessPage";
            // Requires a loaded city config, since getHomePageRecord's result is used directly. The
            // category name is looked up from the business's sub_cat_id.
            reportitem.category = activity.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(nearbystoreviewholder.business.sub_cat_id);
            reportitem.businessName = nearbystoreviewholder.business.name;
            reportitem.extra = "";
            // This plain click action is what separates an item tap from the call button's report
            // on the same page.
            reportitem.action = "click";
            reportitem.city = activity.appInterface.getCityManagerHelper().getCurrentCityName();
            QualityReportUtil.reportQuality(activity.appInterface, reportitem);
        }
    }
}
