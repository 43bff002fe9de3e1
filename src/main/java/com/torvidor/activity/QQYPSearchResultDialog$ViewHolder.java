package com.torvidor.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.widget.FixSizeImageView;

import cooperation.huangye.HYBusinessInfo;

/**
 * Holds one result row's views and the business shown in it.
 */
public class QQYPSearchResultDialog$ViewHolder {
    public FixSizeImageView portraitImage;
    public ImageView searchImage;
    public HYBusinessInfo businessInfo;
    public TextView nameText;
}
