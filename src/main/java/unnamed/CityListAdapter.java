/*
 * Adapts the activity's city rows to a pinned-divider list, where each position is either a
 * section divider (a null row) drawn as one label, or a row of up to three city cells taken from a
 * CityGroup. Row data stays in the activity and is read through its static accessors getRows,
 * getSectionLabels, getInflater, getCityIds and getLineSepIds, all indexed by the same position.
 * getView uses getItemViewType and isDividerItem to pick a branch. It then either binds the
 * divider through bindDividerView and getItemText, or fills the three cells with CityItemTag tags
 * whose clicks go to the activity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPCityActivity;
import com.torvidor.cachedata.HYCityInfo;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.widget.PinnedDividerListView;

public class CityListAdapter extends PinnedDividerListView.DividerAdapter {

    private CityListAdapter(QQYPCityActivity activity) {
        this.activity = activity;
    }

    public CityListAdapter(QQYPCityActivity activity,
            CityLocationListener cityLocationListener) {
        this(activity);
    }

	final QQYPCityActivity activity; 

    @Override
    public int getCount() {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwfohkGkaeYygHCwb9hZXXSQ=");
        // The row count comes from the section-label list, so that list must hold one entry for
        // every position of getRows; getItemText also uses it as the group name of city rows.
        return QQYPCityActivity.getSectionLabels(activity).size();
    }

	public String getItemText(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwUOqRe66kQaVEI0N0tG0b392VKHeaqxMk04cAUgXzVEL");
        // Positions past the end of the label list give an empty string instead of throwing; with
        // 10 labels, position 12 yields an empty string.
        return position < QQYPCityActivity.getSectionLabels(activity).size() ? (String)QQYPCityActivity.getSectionLabels(activity).get(position) : "";
	}

    @Override
    public Object getItem(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwZYXn/2rBwHFw/6wXnhkTCA=");
        // The position is returned as both item and id; row data is read from getRows, not through
        // getItem.
        return position;
    }

    @Override
    public long getItemId(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwZYXn/2rBwHF6dUvmXbfa/I=");
        return position;
    }

    // Rows without a city group are section dividers (type 1).
    @Override
    public int getItemViewType(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwZYXn/2rBwHFzy+iOvMMv/TD/rBeeGRMIA==");
        return QQYPCityActivity.getRows(activity).get(position) == null ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwXU/xI82/iBRdeDutKQjufYcLBv2FlddJA==");
        // Two types, matching the 0 and 1 of getItemViewType, so the list hands getView a recycled
        // view only from a row of the same type; the divider branch relies on this when it casts
        // convertView to TextView.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwXU/xI82/iBR2SeJN7jhExRVvRUgfgO0NXIN4tilJ2n5");
        View view = null;
        // Computed once and reused for the city branch; isDividerItem recomputes the same value.
        int iType = getItemViewType(position);
        if (isDividerItem(position)) {
            view = convertView;
            if(convertView == null){
                // Inflated without a parent; the layout's root must be a TextView for the cast
                // below and for bindDividerView.
                view = QQYPCityActivity.getInflater(activity).inflate(getDividerLayoutId(), null);
                ((TextView)view).setTextColor(activity.getResources().getColor(R.color.yp_searchbar_city_textColor));
            }
            // The label is rebound on every call because a recycled divider still shows its
            // previous text.
            bindDividerView(view, position);
        } 
        else {
            view = convertView;
            if(convertView == null && iType == 0){
                view = QQYPCityActivity.getInflater(activity).inflate(R.layout.qq_yellowpage_city_list_item, null, false);
            }
            if (iType == 0) {
                int cityCount = 0;
                // The first city row of a section sits right after its divider: with
                // headerPosition 4, row 5 counts as first and its top lines are hidden, while row
                // 6 shows them.
                Boolean isFirstRow = ((CityGroup)QQYPCityActivity.getRows(activity).get(position)).headerPosition == position - 1 ? true : false;
                Boolean showDivider = true;
                cityCount = ((CityGroup)QQYPCityActivity.getRows(activity).get(position)).cities.size();
                int i = 0;
                // All three slots are filled on every bind. Slots past cityCount are blanked and made
                // unclickable so a recycled row never shows or opens an old city.
                while(i < 3) {
                    // Slot i's cell and its separator come from the i-th entries of the activity's
                    // id arrays, so both arrays need at least three ids.
                    View cityWrapLayout = view.findViewById(QQYPCityActivity.getCityIds()[i]);
                    TextView cityNameTv = (TextView)cityWrapLayout.findViewById(R.id.cityText);
                    View divider = view.findViewById(QQYPCityActivity.getLineSepIds()[i]);
                    Boolean showItem = false;
                    if (i < cityCount) {
                        CityItemTag tag = new CityItemTag(activity);
                        // Each bind makes a new tag with the city and the row's section label from
                        // getItemText; the activity, set as click listener, receives the text view
                        // carrying it.
                        tag.cityInfo = (HYCityInfo)((CityGroup)QQYPCityActivity.getRows(activity).get(position)).cities.get(i);
                        tag.groupName = getItemText(position);
                        cityNameTv.setTag(tag);
                        cityNameTv.setClickable(true);
                        cityNameTv.setOnClickListener(activity);
                        cityNameTv.setText(((HYCityInfo)((CityGroup)QQYPCityActivity.getRows(activity).get(position)).cities.get(i)).cityName);
                        showItem = true;
                    } else {
                        cityNameTv.setText("");
                        cityNameTv.setClickable(false);
                    }
                    // Each of the three cells has its own top line, hidden across the whole first
                    // row of a section.
                    View topLine = cityWrapLayout.findViewById(R.id.ItemLineTop);
                    if (isFirstRow) {
                        topLine.setVisibility(View.INVISIBLE);
                    } else {
                        topLine.setVisibility(View.VISIBLE);
                    }
                    // A slot may have no separator view; when one exists it shows only beside a
                    // filled cell, so a row of two cities hides the third separator.
                    if (divider != null) {
                        if (showItem) {
                            divider.setVisibility(View.VISIBLE);
                        } else {
                            divider.setVisibility(View.INVISIBLE);
                        }
                    }
                    i += 1;
                }
            }
        }
        return view;
    }

	public int getDividerLayoutId() {
	    PreciseLogCat_raven
	    .a()
	    .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwfYaLmotr3SXLMOI8L71x5YcLBv2FlddJA==");
		return R.layout.phone_country_divider;
	}
	
    public boolean isDividerItem(int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwVBMAMVOvwsfaZRxBmLhiLs3pPQlANlvQw==");
        // Dividers are exactly the rows whose entry in getRows is null.
        return getItemViewType(position) == 1;
    }
    
    /**
     * v must be a TextView, as inflated from getDividerLayoutId().
     */
    public void bindDividerView(View v, int position) {
        PreciseLogCat_raven
        .a()
        .a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA5+p9dLRjCeWt1fUWvOX1ET7o3UB0b+5r0EuDnMCiBNWwSlpAAQbsbwqB0d7jwSpiqlyYVdmjPHnhk4cAUgXzVEL");
        ((TextView)v).setText(getItemText(position));
    }
}
