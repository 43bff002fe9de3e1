package com.torvidor.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.data.HYBusinessRecord;

/**
 * Row holder for the recent list. It is stored as the row's tag and read back in showContextMenu
 * to get the record.
 */
public class QQYPRecentBusinessListActivity$ViewHolder {
	public ImageView logoView;
	public TextView nameView;
	public TextView telView;
	public LinearLayout itemLayout;
	public TextView callView;
	public Button actionButton;
	public HYBusinessRecord record;
	final QQYPRecentBusinessListActivity activity;

	public QQYPRecentBusinessListActivity$ViewHolder(QQYPRecentBusinessListActivity activity) {
		this.activity = activity;
	}
}
