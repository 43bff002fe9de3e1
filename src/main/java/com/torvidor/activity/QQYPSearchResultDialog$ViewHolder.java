package com.torvidor.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.data.HYBusinessRecord;
import com.tencent.widget.FixSizeImageView;

/**
 * Holds one result row's views and the record shown in it.
 */
public class QQYPSearchResultDialog$ViewHolder {
    public FixSizeImageView fixImageView;
    public ImageView imageView;
    public HYBusinessRecord record;
    public TextView titleView;
}
