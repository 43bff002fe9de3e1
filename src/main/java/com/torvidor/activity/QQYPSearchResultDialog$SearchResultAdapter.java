/*
 * Adapter for the search result list, with one HYBusinessInfo per row. setItems replaces the rows
 * and a mode, then notifies the list. getView picks a layout from each row's itemType. Type 1 is a
 * header whose text depends on mode, type 0 is a business with logo and name, and types 2 to 5 are
 * gray action rows. Every view it returns carries its position under tag key -1 and shares one
 * click listener, so that listener can tell which row was tapped. Text, colors and category names
 * are read through the owning dialog's context and appInterface.
 */
package com.torvidor.activity;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvidor.R;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.FixSizeImageView;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import java.util.ArrayList;
import java.util.List;

public class QQYPSearchResultDialog$SearchResultAdapter extends BaseAdapter {

	final QQYPSearchResultDialog dialog;
	
	/**
	 * Raw list, but getItemViewType and getView cast every element to HYBusinessInfo, so setItems
	 * must only be given those objects.
	 */
	List items = new ArrayList();

	/**
	 * Picks the header text for type 1 rows: 0 hot, 1 recent, 2 or 3 the category of the next row;
	 * any other value leaves the header text as inflated or recycled.
	 */
	int mode = 0;

	View.OnClickListener itemClickListener;

	public QQYPSearchResultDialog$SearchResultAdapter(QQYPSearchResultDialog dialog, View.OnClickListener itemClickListener) {
		this.dialog = dialog;
		PreciseLogCat_raven.getInstance()
				.log("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBVupO8yGu+eI6SmkKvs6m5lH4GAZpoWasIlB/H+gB/Is=");
		this.itemClickListener = itemClickListener;
	}

	public void setItems(List items, int mode) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBKHP85EF7DGUXEdYSUwZ1miR1xin/pZZ8ehoDXaA2194=");
		// The rows are copied into this adapter's own list, so later changes to the caller's list
		// do not show until setItems is called again.
		this.items.clear();
		this.items.addAll(items);
		this.mode = mode;
		this.notifyDataSetChanged();
	}

	public int getMode() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBD7P94jrDw584mSvbUtWfU4sfEeObrNiT");
		return mode;
	}

	@Override
	public int getCount() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBX4WO9SiTqNxf2mkjzZg9fw==");
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HB3vlZRMenvajjQaEKr/8GAC7CGq1gjpVH");
		// A position past the end yields null rather than an exception; the header branch relies
		// on this when it looks at position + 1 from the last row.
		return position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HB3vlZRMenvagMou2AqKte+HoaA12gNtfe");
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBXpB/M0lQHEfIHTAguXC2qEWbv9cMnjXmGCdow9LyIEE=");
		View result = null;
		// The row type is the item's own itemType field, not something derived from its position.
		int type = getItemViewType(position);
		// type 1 is a section divider
		if (type == 1) {
			// ListView recycles only views of the same type, so a non-null convertView here is a
			// divider TextView from another type 1 row.
			if (convertView == null) {
				result = LayoutInflater.from(QQYPSearchResultDialog.getContext(dialog)).inflate(
						R.layout.phone_country_divider, null);
			} else {
				result = convertView;
			}
			TextView textView = (TextView) result;
			textView.setTextColor(QQYPSearchResultDialog.getContext(dialog).getResources().getColor(
					R.color.skin_gray2));

			if (mode == 0) {
				textView.setText(R.string.yellow_pages_hot_business_tag);
			} else if (mode == 1) {
				textView.setText(R.string.yellow_pages_recent_business_tag);
			} else if (mode == 2
					|| mode == 3) {
				// A category header names the row that follows it. A header at position 3 shows
				// the category at items[4].categoryTypePosition; if the header is last, getItem
				// returns null and the no-category text is used.
				Object object = getItem(position + 1);
				if (object != null) {
					HYBusinessInfo item = (HYBusinessInfo) object;
					textView.setText(dialog.appInterface
							.getCityConfigFileHelper().getHomePageRecord()
							.getCategoryByPosition(
									item.categoryTypePosition).name);
				} else {
					textView.setText(R.string.yellow_pages_no_category);
				}
			}

		} else {
			// Types 0 and 2 to 5 share one layout and ViewHolder; the holder is stored as the
			// view's tag so recycled rows skip the findViewById calls.
			QQYPSearchResultDialog$ViewHolder holder;
			if (convertView == null) {
				result = LayoutInflater.from(QQYPSearchResultDialog.getContext(dialog)).inflate(
						R.layout.qq_yellowpage_business_search_item, null);
				holder = new QQYPSearchResultDialog$ViewHolder();
				holder.portraitImage = (FixSizeImageView) result
						.findViewById(R.id.portrait_img);
				holder.searchImage = (ImageView) result
						.findViewById(R.id.search_img);
				holder.nameText = (TextView) result
						.findViewById(R.id.name_text);

				result.setTag(holder);
			} else {
				holder = (QQYPSearchResultDialog$ViewHolder) convertView.getTag();
				result = convertView;
			}
			holder.businessInfo = (HYBusinessInfo) getItem(position);

			if (type == 0) {
				if (holder.businessInfo != null) {
					String url = holder.businessInfo.logoUrl;
					HuangyeImageUtils.loadImage(holder.portraitImage, url,
							true, true,
							holder.businessInfo.name);
					holder.nameText.setText(holder.businessInfo.name);
					holder.nameText.setTextColor(QQYPSearchResultDialog.getContext(dialog)
							.getResources().getColor(R.color.skin_black));
					// The single-argument setTextSize uses sp, so business names are 16sp against
					// 14sp for the gray action rows.
					holder.nameText.setTextSize(16);
				}
			} else {
				// Action rows hide the logo; because recycling is per type, these visibility
				// settings persist only among rows of the same type.
				holder.portraitImage.setVisibility(View.GONE);
				holder.nameText.setTextColor(QQYPSearchResultDialog.getContext(dialog).getResources()
						.getColor(R.color.yp_search_item_gray));
				holder.nameText.setTextSize(14);
				if (type == 2) {
					holder.searchImage.setVisibility(View.GONE);
					holder.nameText
							.setText(R.string.yellow_pages_search_clear_history);
				} else if (type == 3) {
					holder.searchImage.setVisibility(View.VISIBLE);
					holder.nameText
							.setText(R.string.yellow_pages_search_all_category);
				} else if (type == 4) {
					holder.searchImage.setVisibility(View.VISIBLE);
					// The category label is looked up from the home page record by the row's
					// categoryTypePosition, then formatted into the single-category string.
					String name = dialog.appInterface
							.getCityConfigFileHelper().getHomePageRecord()
							.getCategoryByPosition(
									holder.businessInfo.categoryTypePosition).name;
					String content = QQYPSearchResultDialog.getContext(dialog).getString(
							R.string.yellow_pages_search_single_category,
							name);
					holder.nameText.setText(content);
				} else if (type == 5) {
					if (holder.businessInfo != null) {
						holder.searchImage.setVisibility(View.GONE);
						String content = QQYPSearchResultDialog.getContext(dialog)
								.getString(
										R.string.yellow_pages_recent_business_search_tag,
										holder.businessInfo.name);
						// start is where the name first occurs in the formatted text. The three
						// spans color the text before it gray, the name blue, and the rest gray.
						// For "Recent: Cafe", start is 8, so [0,8) is gray, [8,12) blue, and
						// [12,12) gray.
						int start = content.indexOf(holder.businessInfo.name);
						SpannableString spannableString = new SpannableString(
								content);
						spannableString
								.setSpan(
										new ForegroundColorSpan(
												QQYPSearchResultDialog.getContext(dialog).getResources()
														.getColor(R.color.skin_gray2)),
										0, start,
										Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						spannableString
								.setSpan(
										new ForegroundColorSpan(Color
												.parseColor("#00a5e0")),
										start,
										start + holder.businessInfo.name.length(),
										Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
						spannableString.setSpan(
								new ForegroundColorSpan(QQYPSearchResultDialog.getContext(dialog).getResources()
										.getColor(R.color.skin_gray2)),
								start + holder.businessInfo.name.length(),
								content.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

						holder.nameText.setText(spannableString);
					}
				}
			}

		}
		// The position is stored on every row type, which lets the shared listener map a tapped
		// view back to its item.
		result.setTag(-1, position);
		result.setOnClickListener(itemClickListener);
		return result;
	}

	@Override
	public int getItemViewType(int position) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HB3vlZRMenvagiTr8uVw5pSPkwfN8HA+Y5LsIarWCOlUc=");
		// Values must lie in [0, getViewTypeCount()), so itemType must be between 0 and 5 for
		// ListView recycling to work.
		return ((HYBusinessInfo) items.get(position)).itemType;
	}

	@Override
	public int getViewTypeCount() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz2CnB185FeVOiY6TGWScOAbMdy7RtlNsbCCh2mslF2MPE+sVLECt4HBXpB/M0lQHEdfAMXVYCfltl/aaSPNmD1/");
		return 6;
	}

}
