/*
 * Supplies a list with exactly one non-clickable row that shows a loading state. While loading is
 * true, the row shows the refreshing text with an animation and hides the icon. Otherwise it stops
 * the animation, shows the get-more text, and shows the icon only if showIcon was called. Setters
 * only change fields, so the list must redraw before getView applies them.
 */
package com.torvidor.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dataline.util.widget.WaitTextView;
import com.torvidor.R;

public class HYHomeWaitingAdapter extends BaseAdapter {

	private LayoutInflater inflater;
    private Context context;
    private boolean loading = true;
	/**
	 * Holds the views of the row bound most recently, so stopWaiting can reach the text view; it
	 * is null until getView first runs.
	 */
	private HYHomeWaitingAdapter$Holder holder;
	boolean iconVisible = false;
	
	public HYHomeWaitingAdapter(Context context) {
		this.context = context;
    	this.inflater = LayoutInflater.from(this.context);
    }
	
	public void showIcon() {
		this.iconVisible = true;
	}
	
	/**
	 * Takes effect only on the next getView call; nothing here asks the list to redraw.
	 */
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	/**
	 * Does nothing before the first getView, since holder is still null.
	 */
	public void stopWaiting() {
		if( this.holder != null && this.holder.waitTextView != null ) {
			this.holder.waitTextView.stopWaitAnimation();
		}
	}
	
	@Override
	public boolean isEnabled(int position) {
		return false;
	}
	
	@Override
	public int getCount() {
		return 1;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		return 0;
	}
	
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			this.holder = new HYHomeWaitingAdapter$Holder(this);
			// Passing no parent means the layout's root parameters are not applied to the row.
			convertView = this.inflater.inflate(R.layout.hy_home_wait_loading, null);
			this.holder.waitTextView = (WaitTextView) convertView.findViewById(R.id.hy_tv_name);
			this.holder.iconView = (ImageView) convertView.findViewById(R.id.hy_iv_icon);
			convertView.setTag(this.holder);
		} else {
			this.holder = (HYHomeWaitingAdapter$Holder) convertView.getTag();
		}
		
		if( loading ) {
			String waiting = this.context.getResources().getString(R.string.hy_refreshing);
			this.holder.waitTextView.setWaitText(waiting);
			this.holder.waitTextView.startWaitAnimation();
			this.holder.iconView.setVisibility(View.GONE);
		} else {
			this.holder.waitTextView.stopWaitAnimation();
			// Nothing clears iconVisible, and this branch never hides the icon. It can only be
			// hidden again when loading is true.
			if( this.iconVisible ) {
				this.holder.iconView.setVisibility(View.VISIBLE);
			}
			this.holder.waitTextView.setText(R.string.hy_get_more);
		}

		return convertView;
	}
}
