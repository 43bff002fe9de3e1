/*
 * Holds the views of one nearby-store row so that recycled rows skip their findViewById lookups.
 */
package unnamed;

import android.widget.TextView;

import com.torvidor.activity.QQYPNearbyStoreActivity;

import cooperation.huangye.HYBusinessInfo;

public class NearbyStoreViewHolder
{
	final QQYPNearbyStoreActivity activity;

    TextView nameText;
    TextView numberText;
    TextView addrText;
    TextView distanceText;
    TextView triggerButton;
    /**
     * NearbyStoreAdapter.getView sets this to the business the row currently shows.
     */
    HYBusinessInfo business;

    NearbyStoreViewHolder(QQYPNearbyStoreActivity activity) {
    	this.activity = activity;
    }
}
