package com.torvidor.utils;

import android.widget.ImageView;

import com.dataline.util.widget.WaitTextView;

/**
 * Views of the waiting row, kept as the row's tag.
 */
public class HYHomeWaitingAdapter$Holder {
	final HYHomeWaitingAdapter adapter;

	public WaitTextView waitTextView;
	public ImageView iconView;

	public HYHomeWaitingAdapter$Holder(HYHomeWaitingAdapter adapter) {
		this.adapter = adapter;
	}
}
