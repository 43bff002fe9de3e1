/*
 * Supplies the rows of a nearby-business list from the store list that the activity owns, reading
 * it through the activity's static accessors on every count, item or view request. getView
 * inflates a row only when no recycled view is offered, keeps a NearbyStoreViewHolder in the row's
 * tag, and fills it from an HYBusinessInfo: name, first phone number, address and a formatted
 * distance. The row and call-button click listeners come from the activity, and the holder keeps
 * the bound business so those listeners can reach it.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPHomePageActivity;
import com.torvidor.activity.QQYPNearbyStoreActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.activity.aio.AIOUtils;

import cooperation.huangye.HYBusinessInfo;

public class NearbyStoreAdapter extends BaseAdapter
{
	/**
	 * The adapter keeps no copy of the stores, so a replaced list shows up the next time the list
	 * view queries the adapter.
	 */
	final QQYPNearbyStoreActivity activity;
    NearbyStoreAdapter(final QQYPNearbyStoreActivity activity)
    {
        this.activity = activity;
    }

    public int getCount()
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFznU5YBQ4kodai4LNR+Fc3KNWUDslPv8qawtLS85I/Z7XVeLg3FPQMRQ==");
        // With no list loaded, the count is 0 rather than an exception.
        return QQYPNearbyStoreActivity.getStores(activity) == null ? 0 : QQYPNearbyStoreActivity.getStores(activity).size();
    }

    public Object getItem(int paramInt)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFznU5YBQ4kodai4LNR+Fc3KNWUDslPv8qawtLS85I/Z7UEQ8bVvK8r/Z4rwPz+MVS9");
        // With no list loaded, getItem returns null instead of an item.
        if( QQYPNearbyStoreActivity.getStores(activity) != null )
        	return QQYPNearbyStoreActivity.getStores(activity).get(paramInt);
        return null;
    }

    public long getItemId(int position)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFznU5YBQ4kodai4LNR+Fc3KNWUDslPv8qawtLS85I/Z7VLyhy1dvmnezek9CUA2W9D");
        // The position doubles as the id, so ids are not stable when the list changes.
        return (position);
    }

    public View getView(int position, View convertView, ViewGroup viewGroup)
    {
    	PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOhODy1qJtx7JBiQR5kaT1ErAyuCe/2cFznU5YBQ4kodai4LNR+Fc3KNWUDslPv8qawtLS85I/Z7VwpJF5Qgjv35L5AxmUoktFuKVnpBnguLAuwhqtYI6VRw==");
        NearbyStoreViewHolder holder; 

        // A fresh row is built only here; recycled rows reuse the holder stored in their tag, so
        // both setTag calls below must keep storing the holder.
        if (convertView == null)
        {
            convertView =  QQYPNearbyStoreActivity.getInflater(this.activity).inflate(R.layout.qq_yellowpage_nearby_business_list_item, null);
            holder = new NearbyStoreViewHolder( this.activity );
 
            holder.nameText = ((TextView)convertView.findViewById(R.id.name_text));
            holder.numberText = ((TextView)convertView.findViewById(R.id.number_text));
            holder.addrText = ((TextView)convertView.findViewById(R.id.addr_text));
            holder.distanceText = ((TextView)convertView.findViewById(R.id.distance_text));
            holder.triggerButton = ((TextView)convertView.findViewById(R.id.trigger_btn));

            int touchMargin = AIOUtils.dpToPx(25.0F, this.activity.getResources());
            // The first margin argument is 0 and the other three are 25dp, which makes the small
            // call button easier to hit.
            QQYPHomePageActivity.expandTouchArea(holder.triggerButton, 0, touchMargin, touchMargin, touchMargin);

            holder.triggerButton.setOnClickListener(QQYPNearbyStoreActivity.getRefreshListener(this.activity));

            // Tagging the button with the holder lets its listener reach the business assigned at
            // the end of getView.
            holder.triggerButton.setTag(holder);

            convertView.setOnClickListener(QQYPNearbyStoreActivity.getClickListener(this.activity));
            convertView.setTag(holder);
        }
        else
        {
            holder = (NearbyStoreViewHolder)convertView.getTag();
        }

        // The list is not null-checked here, unlike in getCount and getItem.
        HYBusinessInfo localHYBusinessInfo =  (HYBusinessInfo) QQYPNearbyStoreActivity.getStores(this.activity).get(position);

        holder.nameText.setText(localHYBusinessInfo.name);

        // A null phone array clears the field, so a recycled row keeps no stale number; otherwise
        // only the first entry is shown.
        if (localHYBusinessInfo.phone == null)
        {
        	holder.numberText.setText("");
        }
        else
        {
        	holder.numberText.setText(localHYBusinessInfo.phone[0].number);
        }

        holder.addrText.setText(localHYBusinessInfo.locationInfo.address);
        // The accessibility label names the business, so screen readers announce which store the
        // call button calls.
        holder.triggerButton.setContentDescription("向" + localHYBusinessInfo.name + "发起语音通话");
        if (localHYBusinessInfo.locationInfo.distance != null)
        {
            try
            {
                int distance = Integer.parseInt(localHYBusinessInfo.locationInfo.distance);

                // Distance is in metres. For example, -5 gives "", 50 gives "<100m", 350 gives
                // "350m", and 1234 becomes 1.234 and is shown as "1.2km". String.format uses the
                // default locale, so the decimal separator can vary.
                if (distance < 0)
                {
                	holder.distanceText.setText("");
                }
                else if (distance < 100)
                {
                	holder.distanceText.setText("<100m");
                }
                else if ((distance >= 100) && (distance < 1000))
                {
                	holder.distanceText.setText(distance + "m");
                }
                else
                {
                    float kilometres = distance / 1000.0F;
                    String kilometresText = String.format("%.1f", new Object[] { Float.valueOf(kilometres) });
                    holder.distanceText.setText(kilometresText + "km");
                }
            }
            catch (NumberFormatException localNumberFormatException)
            {
                // A non-numeric distance is logged and cleared, so the row does not keep a
                // recycled row's old distance.
                localNumberFormatException.printStackTrace();
                holder.distanceText.setText("");

            }

        }
        else
        {
            // A missing distance is also cleared, for the same reason.
            holder.distanceText.setText("");
        }
        // The business is assigned last, so the listeners always see the business of the row as it
        // is now bound.
        holder.business = localHYBusinessInfo;
        return convertView;

    }

}
