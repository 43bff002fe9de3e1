/*
 * Backs the yellow-page home list with three row kinds: row 0 holds a category grid fed by
 * HYHomeSeAdapter$TypeGridAdapter, the middle rows show the hot businesses in pageRecord.mHots,
 * and an optional last row shows an underlined feedback link. Row data comes from the record
 * passed to setPageRecord, while business names, phones, logos and call targets are looked up by
 * id through the app's record proxy. Click handling lives in listener objects built from this
 * adapter; they reach its private state through the static accessors, and business rows carry
 * their business id in tags for them.
 */
package com.torvidor.utils;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.HYBaseActivity;
import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYHomePageRecordSe;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import unnamed.AccessButtonClickListener;
import unnamed.BusinessDetailClickListener;
import unnamed.C2BBrowserClickListener;
import unnamed.CategoryGridClickListener;
import unnamed.HomeItemHolder;

public class HYHomeSeAdapter extends BaseAdapter
{

	LayoutInflater inflater;
	private HYBaseActivity activity;
	/**
	 * Null until setPageRecord is called; the counting and binding code checks it before use, and
	 * the grid adapter reads it directly.
	 */
	HYHomePageRecordSe pageRecord;
	private String subtitle;
	private TorviDorAppInterface app;

	// Accessors used by the listener and holder classes outside this package
	public static HYBaseActivity getActivity(HYHomeSeAdapter adapter)
	{
		return adapter.activity;
	}

	public static TorviDorAppInterface getApp(HYHomeSeAdapter adapter)
	{
		return adapter.app;
	}

	public static String getSubtitle(HYHomeSeAdapter adapter)
	{
		return adapter.subtitle;
	}

	public static boolean isSingleSubCategory(HYHomeSeAdapter adapter, int position)
	{
		return adapter.isSingleSubCategory(position);
	}

	public HYHomeSeAdapter(TorviDorAppInterface app, HYBaseActivity activity)
	{
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		this.app = app;
	}

	public void setPageRecord(HYHomePageRecordSe record)
	{
		this.pageRecord = record;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	@Override
    public int getCount()
	{
		int count = 0;
		// Both arrays must exist before any row is shown, though only mHots sizes the list. With 5
		// hots and a subtitle set there are 7 rows: 0 is the grid, 1 to 5 are businesses, and 6 is
		// feedback.
		if (this.pageRecord != null && this.pageRecord.mCategorys != null &&
			this.pageRecord.mHots != null)
		{
			// one row for the category grid, plus the feedback row when a subtitle is set
			count = (this.pageRecord.mHots.length + (subtitle == null ? 1 : 2));
		}
		return count;
	}

	@Override
    public Object getItem(int position)
	{
		return null;
	}

	@Override
    public long getItemId(int position)
	{
		return position;
	}

	@Override
    public int getItemViewType(int position)
	{
		int viewType = 1;
		if (position == 0)
		{
			viewType = 0;
		}
		else
		{
			// The feedback type falls on mHots.length + 1, just past the last business; when
			// subtitle is null, getCount stops one short of it, so that row is never requested.
			if (this.pageRecord != null && this.pageRecord.mHots != null &&
				position == this.pageRecord.mHots.length + 1)
			{
				viewType = 2;
			}
		}

		return viewType;
	}

	@Override
    public int getViewTypeCount()
	{
		// Three types let the list hand a recycled view only to a row of the same kind, which the
		// holder cast in getView relies on.
		return 3;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		HomeItemHolder holder;

		View v = convertView;
		int type = getItemViewType(position);
		// A new view is built for its type and tagged with a HomeItemHolder; later binds of a
		// recycled view skip inflation and only rebind.
		if (v == null)
		{
			holder = new HomeItemHolder(this, null);
			if (type == 0)
			{
				v = inflater.inflate(R.layout.qq_yellowpage_home_item_types,	null);

				holder.gridView = (GridView) v.findViewById(R.id.huangyehometypes);
				HYHomeSeAdapter$TypeGridAdapter typeGridAdapter = new HYHomeSeAdapter$TypeGridAdapter(this);
				holder.gridView.setAdapter(typeGridAdapter);
				configureGrid(holder.gridView);
			}
			else if (type == 2)
			{
				v = inflater.inflate(R.layout.qq_yellowpage_feedback, null);
				holder.linkView = (TextView) v.findViewById(R.id.feedback_text2);
				holder.linkView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
				holder.linkView.getPaint().setAntiAlias(true);
				holder.linkView.setOnClickListener(new C2BBrowserClickListener(this));
			}
			else
			{
				// Unlike the other two layouts, this one is inflated against parent without
				// attaching, so its root layout params are kept.
				v = inflater.inflate(R.layout.qq_yellowpage_business_list_item, parent, false);
				holder.imageView = (ImageView) v.findViewById(R.id.portrait_img);
				holder.titleView = (TextView) v.findViewById(R.id.name_text);
				holder.subtitleView = (TextView) v.findViewById(R.id.number_text);
				holder.layout = (LinearLayout) v.findViewById(R.id.trigger_layout);
				holder.triggerButton = (TextView) v.findViewById(R.id.trigger_btn);
				// The call button and its layout share one listener, which tells businesses apart
				// by the id tag set during binding.
				holder.triggerButton.setOnClickListener(this.callClickListener);
				holder.layout.setOnClickListener(this.callClickListener);
				v.setOnClickListener(this.itemClickListener);
			}

			v.setTag(holder);
		}
		else
		{
			holder = (HomeItemHolder) v.getTag();
		}

		if (type != 0 && type != 2)
		{
			// Position 1 maps to mHots[0], so the bound on length keeps position - 1 inside the
			// array.
			if (this.pageRecord != null && this.pageRecord.mHots != null &&
				this.pageRecord.mHots.length >= position)
			{
				String uiTitle = "";
				HYBusinessInfo info = this.app.getHYRecordProxy().getBusinessInfo(this.pageRecord.mHots[(position - 1)].id);
				if (info != null)
				{
					uiTitle = info.name;
					String phoneNumber = "";
					holder.titleView.setText(uiTitle);
					if (info.phone != null)
					{
						phoneNumber = info.phone[0].number;
					}
					holder.subtitleView.setText(phoneNumber);
					// phoneNumber stays "" when info.phone is null, so the content description is
					// then only the name.
					if (phoneNumber.length() > 0)
					{
						v.setContentDescription(uiTitle + "联系电话" + phoneNumber);
					}
					else
					{
						v.setContentDescription(uiTitle);
					}
					String logoUrl = info.logoUrl;

					HuangyeImageUtils.loadImage( holder.imageView, logoUrl, true, true, info.name);

					holder.businessId = this.pageRecord.mHots[(position - 1)].id;

					// A business with a stored uin gets the audio call icon; any other gets the
					// phone icon.
					if (this.app.getHYRecordProxy().getBusinessUin(holder.businessId) != null)
					{
						holder.triggerButton.setBackgroundResource(R.drawable.qav_call_entry_audio);
					}
					else
					{
						holder.triggerButton.setBackgroundResource(R.drawable.yp_call_entry_phone);
					}

					holder.layout.setTag(holder.businessId);
					holder.triggerButton.setTag(holder.businessId);
					holder.triggerButton.setContentDescription("向" + info.name + "发起语音通话");
				}
				else
				{
					// No stored info: the row shows no earlier business, and a null id disables its
					// taps.
					holder.titleView.setText(uiTitle);
					holder.subtitleView.setText(uiTitle);
					holder.businessId = null;
					holder.layout.setTag(null);
					holder.triggerButton.setTag(null);
				}

			}

		}

		return v;
	}

	/**
	 * Reads the home page record held by the app's city config helper rather than pageRecord, and
	 * is true only when the category at position has exactly one sub-type.
	 */
	private boolean isSingleSubCategory(int position)
	{
		return this.app.getCityConfigFileHelper().getHomePageRecord().getCategoryByPosition(position).subTypes.length == 1;
	}

	private void configureGrid(GridView v)
	{
		v.setNumColumns(4);
		v.setSelector(new ColorDrawable(0));
		v.setClickable(true);
		v.setLongClickable(true);
		v.setAddStatesFromChildren(true);
	}

	/**
	 * Listener fields are built during instance initialization, before the constructor body runs,
	 * so they exist by the first getView.
	 */
	private View.OnClickListener itemClickListener = new BusinessDetailClickListener(this);

	private View.OnClickListener callClickListener = new AccessButtonClickListener(this);

	View.OnClickListener typeClickListener = new CategoryGridClickListener(this);
}
