package com.torvidor.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one category grid cell and the cell's position, kept as the cell's tag.
 */
public class HYHomeSeAdapter$TypeGridAdapter$GridItemHolder
{
	final HYHomeSeAdapter$TypeGridAdapter adapter;

	public ImageView iconView;
	public TextView nameView;
	public int position;

	public HYHomeSeAdapter$TypeGridAdapter$GridItemHolder(HYHomeSeAdapter$TypeGridAdapter adapter)
	{
		this.adapter = adapter;
	}
}
