/*
 * Supplies the cells of the category grid shown in the first row of HYHomeAdapter, one cell per
 * entry of the outer adapter's record.mTypes. It keeps no data of its own: count and bindings read
 * the outer adapter's record on each call, so the outer getView calls notifyDataSetChanged on this
 * adapter to pick up a replaced record. Each new cell is inflated once, wired to the outer
 * typeClickListener, and caches its icon and label in a holder kept as the view's tag.
 */
package com.torvidor.utils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HuangyeImageUtils;

public class HYHomeAdapter$TypeGridAdapter extends BaseAdapter
{
  public static final int NUM_COLUMNS = 4;

  /**
   * Owning adapter; its record, inflater, click listener, activity and app interface are read at
   * call time, not copied here.
   */
  final HYHomeAdapter homeAdapter;

  public HYHomeAdapter$TypeGridAdapter(HYHomeAdapter homeAdapter)
  {
    this.homeAdapter = homeAdapter;
  }

  @Override
  public int getCount()
  {
    // A null record or null type array gives an empty grid rather than an exception.
    if ((this.homeAdapter.record != null) && (this.homeAdapter.record.mTypes != null))
    {
      if (QLog.isColorLevel())
        QLog.d("HYHomeAdapter", 2, "TypeGridAdapter.getCount(" + this.homeAdapter.record.mTypes.length + ")");
      return this.homeAdapter.record.mTypes.length;
    }
    return 0;
  }

  @Override
  public Object getItem(int position)
  {
    return null;
  }

  @Override
  public long getItemId(int position)
  {
    // The position doubles as the id, so cell 3 has id 3.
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
  public View getView(int position, View convertView, ViewGroup parent)
  {
    HYHomeAdapter$TypeGridAdapter$GridItemHolder holder;
    // A recycled cell already carries its holder and click listener, so only a new cell is
    // inflated and wired.
    if (convertView == null)
    {
      holder = new HYHomeAdapter$TypeGridAdapter$GridItemHolder(this);
      convertView = this.homeAdapter.inflater.inflate(2130904273, null);
      holder.icon = ((ImageView)convertView.findViewById(2131296620));
      holder.label = ((TextView)convertView.findViewById(2131297283));
      convertView.setOnClickListener(this.homeAdapter.typeClickListener);
      convertView.setTag(holder);
    }
    else
    {
      holder = (HYHomeAdapter$TypeGridAdapter$GridItemHolder)convertView.getTag();
    }
    if ((this.homeAdapter.record != null) && (this.homeAdapter.record.mTypes != null))
    {
      // The icon key is turned into a URL by the app interface's handler, and the type name is
      // passed to the image loader with it.
      String str = HYHomeAdapter.getAppInterface(this.homeAdapter).getHandler().resolveIconUrl(this.homeAdapter.record.mTypes[position].iconKey);
      HuangyeImageUtils.loadImage(holder.icon, str, false, true, this.homeAdapter.record.mTypes[position].name);
      holder.label.setText(this.homeAdapter.record.mTypes[position].name);
    }
    else
    {
      // Without types, the cell shows a fixed drawable and its label text is left unchanged.
      Drawable drawable = HYHomeAdapter.getActivity(this.homeAdapter).getResources().getDrawable(2130838692);
      holder.icon.setImageDrawable(drawable);
    }
    return convertView;
  }
}
