/*
 * Routes taps on the detail page's info cells to a phone call, a browser page, a map, the
 * nearby-store list or a chat. Each branch reads activity.businessInfo and either calls the
 * handler from appInterface or starts an activity. Every branch except website also logs a report
 * event.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvidor.R;
import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.torvidor.activity.QQYPCallListActivity;
import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.c2b.C2BBrowserActivity;

/**
 * Handles clicks on the hotline, website, address, nearby and history cells. Every handled branch
 * reads activity.businessInfo, so it must be non-null. Other ids are ignored.
 */
public class DetailClickListener
    implements View.OnClickListener
{
    final QQYPBusinessDetailInfoActivity activity;

    public DetailClickListener(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity)
    {
        this.activity = paramQQYPBusinessDetailInfoActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvVEKXuinUZcprh0HEl8ttlnSJb/x0pMZ0pfCwZmZY45j80B1il+eZ4g");
        Intent localIntent;
        Bundle localBundle;
        // One listener serves all cells by switching on the view id. Ids not listed hit default
        // and return without logging any report.
        switch (paramView.getId())
        {
        default:
            return;
        case R.id.hotline:
            // Calls phone[0] directly, so the array must hold at least one entry whenever
            // hasSinglePhone is true. Otherwise the call list for this business id opens instead.
            if (this.activity.hasSinglePhone())
            {
                this.activity.appInterface.getQQTorvidorHandler().callBusiness(this.activity.getOutActivity(), this.activity.getTitleBarHeight(), this.activity.businessInfo.bId, this.activity.businessInfo.phone[0].number);
                // The click report is logged after the call request is issued, and only on this
                // single-phone path.
                this.activity.reportClick("detailPagePhoneCell", "click");
                // The extra event is logged only when fromCallHistory is set.
                if (this.activity.fromCallHistory)
                    this.activity.reportOper("0X800523B");
            }
            else
            {
                // The call list screen receives only the business id under "business_id"; no phone
                // numbers are put in the intent.
                localIntent = new Intent(this.activity, QQYPCallListActivity.class);
                localIntent.putExtra("business_id", this.activity.businessInfo.bId);
                this.activity.startActivity(localIntent);
                this.activity.reportOper("0X8005A20");
                return;
            }
            break;
        case R.id.website:
            // The browser is started from getOutActivity rather than this activity, with
            // portraitOnly set and the business site as the url.
            localIntent = new Intent(this.activity.getOutActivity(), C2BBrowserActivity.class);
            localIntent.putExtra("portraitOnly", true);
            localIntent.putExtra("url", this.activity.businessInfo.site);
            this.activity.getOutActivity().startActivity(localIntent);
            return;
        case R.id.address:
            // coordinates are stored as integers scaled by 1,000,000
            double latitude = this.activity.businessInfo.locationInfo.latitude / 1000000.0D;
            double longitude = this.activity.businessInfo.locationInfo.longitude / 1000000.0D;
            String name = this.activity.businessInfo.name;
            String address = this.activity.businessInfo.locationInfo.address;
            this.activity.appInterface.getQQTorvidorHandler().openMap(this.activity.getOutActivity(), latitude, longitude, name, address);
            this.activity.reportClick("detailPageAddrCell", "click");
            return;
        case R.id.nearby:
            // The nearby screen gets the business's sub-category id, its topic as the keyword, and
            // isFromDetail set to true.
            Intent nearbyIntent = new Intent(this.activity, QQYPNearbyStoreActivity.class);
            localBundle = new Bundle();
            localBundle.putInt("sub_cat_id", this.activity.businessInfo.sub_cat_id);
            localBundle.putString("keyword", this.activity.businessInfo.topic);
            localBundle.putBoolean("isFromDetail", true);
            // putExtras copies the bundle's entries into the intent, so the three values arrive as
            // ordinary extras.
            nearbyIntent.putExtras(localBundle);
            this.activity.startActivity(nearbyIntent);
            this.activity.reportClick("detailPageNearbyCell", "click");
            return;
        case R.id.history:
            // The chat uin comes from the record proxy's mapping of the business id. When no uin
            // is mapped, no chat opens, but the click is still reported.
            String uin = this.activity.appInterface.getHYRecordProxy().getBusinessUin(this.activity.businessInfo.bId);
            if (uin != null)
                this.activity.appInterface.getQQTorvidorHandler().enterChat(this.activity.businessInfo.name, uin);
            this.activity.reportClick("detailPageHistoryMsgCell", "click");
            return;
        }
    }
}
