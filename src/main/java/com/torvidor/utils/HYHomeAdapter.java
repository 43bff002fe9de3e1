/*
 * Feeds the home page list from the HYHomePageRecord given to setRecord: row 0 is a category grid,
 * rows 1 to mHots.length are hot entries, and when a keyword is set one footer row follows them.
 * getView builds each row by view type and caches a holder in the view's tag, so recycled rows are
 * only rebound. The grid row hands its cells to HYHomeAdapter$TypeGridAdapter, which reads record,
 * inflater and typeClickListener from this class directly and activity and app interface through
 * the static getters. Clicks go to listener objects constructed with this adapter.
 */
package com.torvidor.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.activity.HYBaseActivity;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYSampleBusiness;
import com.torvidor.data.HYHomePageRecord;

import cooperation.huangye.HuangyeImageUtils;

import unnamed.BusinessAccessClickListener;
import unnamed.CategoryClickListener;
import unnamed.OpenBrowserClickListener;
import unnamed.OpenBusinessDetailClickListener;
import unnamed.ViewHolder;

/**
 * 黄页首页 HYHomeAdapter
 */
public class HYHomeAdapter extends BaseAdapter {
    private static final String TAG = "HYHomeAdapter";

    /**
     * These values match the literals that getItemViewType and getViewTypeCount return.
     */
    private static final int VIEW_TYPE_COUNT = 3;

    private static final int VIEW_TYPE_FOOTER = 2;

    private static final int VIEW_TYPE_GRID = 0;

    private static final int VIEW_TYPE_ITEM = 1;

    private HYBaseActivity activity;

    private TorviDorAppInterface appInterface;

    /**
     * Click on a whole hot entry row.
     */
    private View.OnClickListener itemClickListener = new OpenBusinessDetailClickListener(this);

    private String keyword;

    LayoutInflater inflater;

    HYHomePageRecord record;

    /**
     * Shared by the price view and container of every hot entry row; both carry the row's
     * HYSampleBusiness as their tag.
     */
    private View.OnClickListener actionClickListener = new BusinessAccessClickListener(this);

    View.OnClickListener typeClickListener = new CategoryClickListener(this);

    // Accessors used by the grid adapter and click listeners
    public static HYBaseActivity getActivity(HYHomeAdapter adapter) {
        return adapter.activity;
    }

    public static TorviDorAppInterface getAppInterface(HYHomeAdapter adapter) {
        return adapter.appInterface;
    }

    public static String getKeyword(HYHomeAdapter adapter) {
        return adapter.keyword;
    }

    public HYHomeAdapter(TorviDorAppInterface appInterface, HYBaseActivity act) {
        this.activity = act;

        this.inflater = LayoutInflater.from(act);

        this.appInterface = appInterface;
    }

    @Override
    public int getCount() {
        // Record, mTypes and mHots must all be present, otherwise the list is empty. With 5 hots
        // this gives 6 rows (grid plus hots), or 7 with a keyword, the extra row being the footer.
        if ((this.record != null) && (this.record.mTypes != null) && (this.record.mHots != null)) {
            int count = this.record.mHots.length;

            if (this.keyword != null)
                count += 2;
            else
                count++;
            return count;
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 is the grid, and the row just after the last hot, for example position 6 with 5
        // hots, is the footer; getCount only reaches that row when a keyword is set.
        if (position == 0) {
            return 0;
        }
        if ((this.record != null) && (this.record.mHots != null) && (position == (1 + this.record.mHots.length))) {
            return 2;
        }

        return 1;
    }

    @Override
    public int getViewTypeCount() {
        // Covers the three values getItemViewType returns, so the list keeps a separate recycling
        // pool per type.
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type picks the layout a new row inflates and the holder fields it fills; a recycled
        // convertView comes from the same type's pool, so its holder has the matching fields.
        int type = getItemViewType(position);

        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(this, null);
            if (type == 0) {
                convertView = this.inflater.inflate(2130904274, parent, false);

                holder.gridView = ((GridView) convertView.findViewById(2131301687));
                HYHomeAdapter$TypeGridAdapter grdi = new HYHomeAdapter$TypeGridAdapter(this);
                holder.gridView.setAdapter(grdi);
                // Column count and selection look are set after the adapter is attached.
                setupGrid(holder.gridView);
            } else if (type == 2) {
                convertView = this.inflater.inflate(2130904272, parent, false);

                holder.countView = ((TextView) convertView.findViewById(2131301686));

                holder.countView.getPaint().setFlags(8);

                holder.countView.getPaint().setAntiAlias(true);

                // The footer's count text has its paint adjusted and opens through
                // OpenBrowserClickListener.
                holder.countView.setOnClickListener(new OpenBrowserClickListener(this));
            } else {
                convertView = this.inflater.inflate(2130904253, parent, false);

                holder.icon = ((ImageView) convertView.findViewById(2131298255));
                holder.titleView = ((TextView) convertView.findViewById(2131298257));
                holder.nameView = ((TextView) convertView.findViewById(2131298249));
                holder.container = ((LinearLayout) convertView.findViewById(2131301658));
                holder.priceView = ((TextView) convertView.findViewById(2131298258));
                holder.priceView.setOnClickListener(this.actionClickListener);
                holder.container.setOnClickListener(this.actionClickListener);
                convertView.setOnClickListener(this.itemClickListener);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Grid and footer rows have no per-position data to bind; a recycled grid re-reads the
        // record's types.
        if (type == 0)
            ((BaseAdapter) holder.gridView.getAdapter()).notifyDataSetChanged();
        if ((type == 0) || (type == 2))
            return convertView;

        // Hot row p shows hot p-1; for example position 1 shows mHots[0].
        if ((this.record != null) && (this.record.mHots != null)) {
            holder.titleView.setText(this.record.mHots[(position - 1)].title);
            holder.nameView.setText(this.record.mHots[(position - 1)].subtitle);
        }

        // Logo, background and business tag come from the parallel mHotRecords entry at the same
        // index; a missing entry falls to the else branch.
        if ((this.record != null) && (this.record.mHotRecords != null) && (this.record.mHotRecords[(position - 1)] != null)) {
            String logoUrl = this.appInterface.getHandler().resolveUrl(this.record.mHotRecords[(position - 1)].logo);
            HuangyeImageUtils.loadImage(holder.icon, logoUrl, true, true, this.record.mHotRecords[(position - 1)].name);
            // A new HYSampleBusiness on each bind makes the tags handed to the click listeners
            // describe the row's current entry.
            holder.business = new HYSampleBusiness();
            holder.business.setFromBusinessRecord(this.record.mHotRecords[(position - 1)]);
            // The price view background depends on whether the business is a cooperation one.
            if (this.record.mHotRecords[(position - 1)].isCooperation()) {
                holder.priceView.setBackgroundResource(2130838684);
            } else {
                holder.priceView.setBackgroundResource(2130841764);
            }
            holder.container.setTag(holder.business);

            holder.priceView.setTag(holder.business);

            // The accessibility description wraps the hot title between two fixed text pieces.
            holder.priceView.setContentDescription("\u5411" + this.record.mHots[(position - 1)].title + "\u53d1\u8d77\u8bed\u97f3\u901a\u8bdd");
        } else {
            // No record for this hot entry: the row keeps no icon or business of an earlier one.
            holder.icon.setImageDrawable(null);
            holder.business = null;
            holder.container.setTag(null);
            holder.priceView.setTag(null);
        }

        return convertView;
    }

    /**
     * Four columns, a ColorDrawable selector, clickable and long-clickable, and children's
     * drawable states merged into the grid's own.
     */
    private void setupGrid(GridView grid) {
        grid.setNumColumns(4);
        grid.setSelector(new ColorDrawable(0));
        grid.setClickable(true);
        grid.setLongClickable(true);
        grid.setAddStatesFromChildren(true);
    }

    /**
     * Only assigns; nothing is redrawn until notifyDataSetChanged is called on this adapter, whose
     * grid row then refreshes the grid too.
     */
    public void setRecord(HYHomePageRecord record) {
        this.record = record;
    }

    /**
     * A non-null keyword adds the footer row to getCount; null removes it.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
