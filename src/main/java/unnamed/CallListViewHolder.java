/*
 * Holds the cached title and number text views of one call-list row.
 */
package unnamed;

import android.widget.TextView;

class CallListViewHolder {
	final CallListAdapter adapter;
	TextView titleView;
	TextView infoView;
	
	CallListViewHolder(CallListAdapter adapter) {
		this.adapter = adapter;
	}
}
