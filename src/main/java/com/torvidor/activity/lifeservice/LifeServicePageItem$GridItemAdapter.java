/*
 * Adapter that turns the slot array of its LifeServicePageItem into grid cells, reading that
 * item's slots, inflater, click listener and app interface directly. Filled slots show the item's
 * logo and name and are enabled; null slots become blank, disabled cells. After
 * LifeServicePageItem.setPageItems refills the slots it calls notifyDataSetChanged, which makes
 * the grid call getView again.
 */
package com.torvidor.activity.lifeservice;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.R;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HuangyeImageUtils;

public class LifeServicePageItem$GridItemAdapter extends BaseAdapter
{
	final LifeServicePageItem pageItem;

	public LifeServicePageItem$GridItemAdapter(LifeServicePageItem paramLifeServicePageItem)
	{
		this.pageItem = paramLifeServicePageItem;
	}

	public int getCount()
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267mglcyLAQ099mar2D39RZLs4CC4z5bRWSr6IZBpGnmMoBwsG/YWV10k");
		// Counts slots, not filled slots, so a partly filled page still shows four cells, the
		// length LifeServicePageItem gives the array.
		return this.pageItem.items.length;
	}

	public Object getItem(int paramInt)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267mglcyLAQ099mar2D39RZLs4CC4z5bRWSqWF5/9qwcBxcP+sF54ZEwg");
		return this.pageItem.items[paramInt];
	}

	public long getItemId(int paramInt)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267mglcyLAQ099mar2D39RZLs4CC4z5bRWSqWF5/9qwcBxenVL5l232vy");
		return paramInt;
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		PreciseLogCat_raven.getInstance().traceInstance(this, "TIBp+75w6aK5/s9x5qLnvJZZVJSMXvGeT/SF5FcE/2iST222gd7NAoCC0QKG6Q4f5CNTcNF267mglcyLAQ099mar2D39RZLs4CC4z5bRWSp1P8SPNv4gUdkniTe44RMUVb0VIH4DtDVyDeLYpSdp+Q==");
		LifeServicePageItem$GridItemHolder holder;
		// A new cell is inflated and given its holder as tag, and the shared click listener is
		// attached only then; a recycled cell keeps both and just reuses its holder.
		if (paramView == null)
		{
			holder = new LifeServicePageItem$GridItemHolder(pageItem);
			paramView = this.pageItem.inflater.inflate(R.layout.qq_yellowpage_home_grid_item, paramViewGroup, false);
			holder.icon = ((ImageView)paramView.findViewById(R.id.icon));
			holder.title = ((TextView)paramView.findViewById(R.id.textView1));
			paramView.setOnClickListener(this.pageItem.clickListener);
			paramView.setTag(holder);
		}
		else
		{
			holder = (LifeServicePageItem$GridItemHolder)paramView.getTag();
		}
		if (this.pageItem.items[paramInt] != null)
		{
			String str = this.pageItem.appInterface.getCityConfigFileHelper().getImageUrl(this.pageItem.items[paramInt].logo);
			HuangyeImageUtils.loadImage(holder.icon, str, false, true, this.pageItem.items[paramInt].name);
			holder.title.setText(this.pageItem.items[paramInt].name);
			paramView.setEnabled(true);
			holder.info = this.pageItem.items[paramInt];
			return paramView;
		}
		// A recycled cell may still show an earlier item, so the image, title and holder info are
		// all cleared, and disabling the cell stops it from taking clicks.
		holder.icon.setImageDrawable(null);
		holder.title.setText("");
		paramView.setEnabled(false);
		holder.info = null;
		return paramView;
	}
}
