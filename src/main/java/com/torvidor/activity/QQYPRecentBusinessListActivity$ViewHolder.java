package com.torvidor.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.data.HYRecentCallRecord;

/**
 * Row holder for the recent list. It is stored as the row's tag and read back in showRecordMenu
 * to get the record.
 */
public class QQYPRecentBusinessListActivity$ViewHolder {
	public ImageView portraitImg;
	public TextView nameText;
	public TextView numberText;
	public LinearLayout triggerLayout;
	public TextView triggerBtn;
	public Button deleteButton;
	public HYRecentCallRecord record;
	final QQYPRecentBusinessListActivity activity;

	public QQYPRecentBusinessListActivity$ViewHolder(QQYPRecentBusinessListActivity activity) {
		this.activity = activity;
	}
}
