/*
 * Supplies the category cells of the grid shown in row 0 of HYHomeSeAdapter. Every call reads
 * pageRecord.mCategorys from the outer adapter, so a record passed to setPageRecord shows up at
 * the next refresh. Each cell is inflated once, wired to the outer adapter's shared
 * typeClickListener, and later reused through a holder kept in its tag.
 */
package com.torvidor.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.R;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HuangyeImageUtils;

public class HYHomeSeAdapter$TypeGridAdapter extends BaseAdapter
{

	final HYHomeSeAdapter homeAdapter;

	public HYHomeSeAdapter$TypeGridAdapter(HYHomeSeAdapter adapter)
	{
		homeAdapter = adapter;
	}

	@Override
    public int getCount()
	{
		// No record or no category array gives an empty grid; otherwise there is one cell per
		// category, so 8 categories fill two rows of the 4-column grid.
		int count = 0;
		if (homeAdapter.pageRecord == null || homeAdapter.pageRecord.mCategorys == null)
		{

			count = 0;
		}
		else
		{

			if (QLog.isColorLevel())
			{
				QLog.d("HYHomeAdapter", 2, "TypeGridAdapter.getCount(" + homeAdapter.pageRecord.mCategorys.length + ")");
			}
			count = homeAdapter.pageRecord.mCategorys.length;
		}

		return count;
	}

	@Override
    public Object getItem(int position)
	{
		return null;
	}

	@Override
    public long getItemId(int position)
	{
		return position;
	}

	@Override
    public int getItemViewType(int position)
	{
		return 0;
	}

	@Override
    public int getViewTypeCount()
	{
		return 1;
	}

	@Override
    public View getView(int position, View v, ViewGroup parent)
	{
		HYHomeSeAdapter$TypeGridAdapter$GridItemHolder holder = null;
		View view = v;
		if (v == null)
		{
			holder = new HYHomeSeAdapter$TypeGridAdapter$GridItemHolder(this);

			view = homeAdapter.inflater.inflate(R.layout.qq_yellowpage_home_grid_item, null);
			holder.iconView = ((ImageView) view.findViewById(R.id.icon));
			holder.nameView = ((TextView) view.findViewById(R.id.textView1));
			view.setOnClickListener(homeAdapter.typeClickListener);
			view.setTag(holder);
		}
		else
		{
			holder = (HYHomeSeAdapter$TypeGridAdapter$GridItemHolder) v.getTag();
		}

		// Set on every bind, reused views included, so the holder read back from the tag names the
		// cell's current index.
		holder.position = position;
		if (homeAdapter.pageRecord == null || homeAdapter.pageRecord.mCategorys == null)
		{

			Drawable d = HYHomeSeAdapter.getActivity(homeAdapter).getResources().getDrawable(R.drawable.yp_category_default_icon);
			holder.iconView.setImageDrawable(d);
		}
		else
		{

			// The category's logo field becomes a full URL through the city config helper, and the
			// category name is also passed to the image load.
			String logoUrl = HYHomeSeAdapter.getApp(homeAdapter).getCityConfigFileHelper().getImageUrl(homeAdapter.pageRecord.mCategorys[position].logo);

			HuangyeImageUtils.loadImage(holder.iconView, logoUrl, false, true,  homeAdapter.pageRecord.mCategorys[position].name);
			holder.nameView.setText(homeAdapter.pageRecord.mCategorys[position].name);
		}

		return view;
	}
}
