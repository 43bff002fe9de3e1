/*
 * Click handler for a nearby store's call button. It reads the store from the
 * NearbyStoreViewHolder stored as the clicked view's tag. Only when the store has at least one
 * phone number does it save the business record, start a call through the handler and send a
 * quality report with page, category, business name and current city.
 */
package unnamed;

import android.view.View;

import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class NearbyStoreCallClickListener
    implements View.OnClickListener
{

    final QQYPNearbyStoreActivity activity;

    public NearbyStoreCallClickListener(QQYPNearbyStoreActivity storeActivity)
    {
        activity = storeActivity;
    }

    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this,
                "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFzo2e2EL2H21SRisZgaSOsDPDofYqBIhL6vG6TnOw++tIuwhqtYI6VRw==");
        NearbyStoreViewHolder nearbystoreviewholder = (NearbyStoreViewHolder)view.getTag();
        // Each check guards the next dereference. A missing tag, business or phone array, or an
        // empty array, makes the click do nothing and sends no report.
        if (nearbystoreviewholder != null && nearbystoreviewholder.business != null && nearbystoreviewholder.business.phone != null && nearbystoreviewholder.business.phone.length > 0)
        {
            activity.appInterface.getHYRecordProxy().saveBusinessInfo(nearbystoreviewholder.business);
            // Only the first phone number is dialed, and the activity's title bar height is passed
            // along with it.
            activity.appInterface.getQQTorvidorHandler().callBusiness(activity, activity.getTitleBarHeight(), nearbystoreviewholder.business.bId, nearbystoreviewholder.business.phone[0].number);
            ReportItem reportitem = new ReportItem();
            reportitem.page = "nearbyBusinessPage";
            // The category name comes from looking up the business's sub_cat_id in the city
            // config's home page record.
            reportitem.category = activity.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(nearbystoreviewholder.business.sub_cat_id);
            reportitem.businessName = nearbystoreviewholder.business.name;
            reportitem.extra = "";
            // clickAccessBtn tells this report apart from the "click" action sent for the same
            // page by the item click handler.
            reportitem.action = "clickAccessBtn";
            reportitem.city = activity.appInterface.getCityManagerHelper().getCurrentCityName();
            QualityReportUtil.reportQuality(activity.appInterface, reportitem);
        }
    }
}
