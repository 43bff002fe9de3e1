package com.torvidor.activity.lifeservice;

import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.data.HYServiceOpInfo;

/**
 * Holds one service cell's views and the service shown in it; stored as the cell's tag.
 */
public class LifeServicePageItem$GridItemHolder
{
	public ImageView icon;
	public TextView title;
	public HYServiceOpInfo info;
	final LifeServicePageItem pageItem;

	public LifeServicePageItem$GridItemHolder(LifeServicePageItem paramLifeServicePageItem)
	{
		this.pageItem = paramLifeServicePageItem;
	}
}
