/*
 * Binds the activity's list of recent call records to rows, looking up each record's business for
 * its logo and name. Rows are inflated once and keep an activity ViewHolder in their tag. The
 * delete button and trigger layout are re-tagged with the current record on each bind, and one
 * shared click listener tells them apart by view id. editMode switches each row between showing
 * its delete button and showing its call button. setEditMode and refreshData change the mode or
 * reload the records, then call notifyDataSetChanged so the list rebinds.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPRecentBusinessListActivity;
import com.torvidor.activity.QQYPRecentBusinessListActivity$ViewHolder;
import com.torvidor.data.HYRecentCallRecord;
import com.tencent.mobileqq.PreciseLogCat_raven;

import cooperation.huangye.HYBusinessInfo;
import cooperation.huangye.HuangyeImageUtils;

import java.util.ArrayList;

public class RecentBusinessAdapter extends BaseAdapter
{
	/**
	 * The activity owns records, and refreshData replaces that list rather than filling it.
	 */
	final QQYPRecentBusinessListActivity activity;
	View.OnLongClickListener itemLongClickListener;
	Context context;
	View.OnClickListener itemClickListener;
	/**
	 * When true, rows show the delete button in place of the call button.
	 */
	private boolean editMode;

	public RecentBusinessAdapter(final QQYPRecentBusinessListActivity activity, boolean editMode, Context paramContext,
			View.OnClickListener paramOnClickListener, View.OnLongClickListener paramOnLongClickListener)
	{
		this.activity = activity;
		PreciseLogCat_raven.getInstance().logMessage("TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb1S5U+nohbmQCX7MdJ2hm9KWO8dyMKCvfbJb4VVfhVWu7OCANIOdKzydeQmshpbEr/ZdHrVqOHM3LsIarWCOlUc=");
		this.editMode = editMode;
		this.context = paramContext;
		this.itemClickListener = paramOnClickListener;
		this.itemLongClickListener = paramOnLongClickListener;
	}

	public int getCount()
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb0+KrR/ScexL0Nz1j9NOxYk=");
		// This assumes records is non-null; after refreshData has run it always holds at least an
		// empty list.
		return this.activity.records.size();
	}

	public Object getItem(int paramInt)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb8gmljXSUocmc4tY/tGVIFg=");
		return this.activity.records.get(paramInt);
	}

	public long getItemId(int paramInt)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb8gmljXSUocm7K4EV7wuRxaeK8D8/jFUvQ==");
		// The position is returned as the id.
		return paramInt;
	}

	public View getView(int position, View convertView, ViewGroup paramViewGroup)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5VmhcbxPb3WUmv2dBcTas414mHn2KFkQWXI0UDOY2R9rjve4q");
		QQYPRecentBusinessListActivity$ViewHolder localViewHolder;
		// The delete button, trigger layout and row all share itemClickListener, and the listener
		// chooses its action from the clicked view's id.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(this.context).inflate(R.layout.qq_yellowpage_business_list_item, paramViewGroup, false);
			convertView.setOnLongClickListener(this.itemLongClickListener);

			localViewHolder = new QQYPRecentBusinessListActivity$ViewHolder( this.activity );
			localViewHolder.portraitImg = ((ImageView)convertView.findViewById(R.id.portrait_img));
			localViewHolder.nameText = ((TextView)convertView.findViewById(R.id.name_text));
			localViewHolder.numberText = ((TextView)convertView.findViewById(R.id.number_text));
			localViewHolder.deleteButton = ((Button)convertView.findViewById(R.id.del_btn));
			localViewHolder.triggerLayout = ((LinearLayout)convertView.findViewById(R.id.trigger_layout));
			localViewHolder.triggerBtn = ((TextView)convertView.findViewById(R.id.trigger_btn));

			localViewHolder.deleteButton.setOnClickListener(this.itemClickListener);
			localViewHolder.triggerLayout.setOnClickListener(this.itemClickListener);
			convertView.setOnClickListener(this.itemClickListener);
			convertView.setTag(localViewHolder);
		}
		else
		{
			localViewHolder = (QQYPRecentBusinessListActivity$ViewHolder)convertView.getTag();
		}
		// The record is stored on each bind, so a recycled row's holder points to the record now
		// shown.
		localViewHolder.record = ((HYRecentCallRecord)getItem(position));
		// The business is looked up by the record's bId on every bind, so the name and logo follow
		// the current business data.
		HYBusinessInfo localHYBusinessInfo = this.activity.appInterface.getHYRecordProxy().getBusinessInfo(localViewHolder.record.bId);

		// If no business info is found, the image and name of a recycled row are cleared.
		if (localHYBusinessInfo != null)
		{
			HuangyeImageUtils.loadImage(localViewHolder.portraitImg, localHYBusinessInfo.logoUrl, true, true, localHYBusinessInfo.name);
			localViewHolder.nameText.setText(localHYBusinessInfo.name);
		}
		else
		{
			HuangyeImageUtils.loadImage(localViewHolder.portraitImg, null, true, true, null);
			localViewHolder.nameText.setText("");
		}
		// The number is set before the callType check, which overrides it for type 1; reversing
		// the order would hide that label.
		localViewHolder.numberText.setText(localViewHolder.record.tel);
		// Tags are reset on each bind, so a click on a recycled row acts on its current record.
		localViewHolder.deleteButton.setTag(localViewHolder.record);
		localViewHolder.triggerLayout.setTag(localViewHolder.record);

		// callType 1 gets the audio-call icon and a fixed label in place of the phone number;
		// every other type gets the phone icon.
		if (localViewHolder.record.callType == 1)
		{
			localViewHolder.triggerBtn.setBackgroundResource(R.drawable.qav_call_entry_audio);
			localViewHolder.numberText.setText("QQ企业电话");
		}
		else
		{
			localViewHolder.triggerBtn.setBackgroundResource(R.drawable.yp_call_entry_phone);
		}
		// Delete and call buttons are mutually exclusive: exactly one of them is visible.
		if (this.editMode)
		{
			localViewHolder.deleteButton.setVisibility(View.VISIBLE);
			localViewHolder.triggerBtn.setVisibility(View.GONE);
		}
		else
		{
			localViewHolder.deleteButton.setVisibility(View.GONE);
			localViewHolder.triggerBtn.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
	
	/**
	 * Stores the new mode, switches between the empty-state background and the list depending on
	 * whether records is empty, and rebinds the rows.
	 */
	public void setEditMode(boolean editMode)
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb/d5tOFV26ChiPZlhe1rPLdX2GZBOXNezoBBlFFOJsWQ");
		this.editMode = editMode;
		if (this.activity.records.size() == 0)
		{
			this.activity.backgroundView.setVisibility(View.VISIBLE);
			this.activity.listView.setVisibility(View.GONE);
			// With no records, the title's right-hand text is hidden, since there is nothing to
			// edit.
			QQYPRecentBusinessListActivity.getRightViewText(this.activity).setVisibility(View.INVISIBLE);
		}
		else
		{
			this.activity.backgroundView.setVisibility(View.GONE);
			this.activity.listView.setVisibility(View.VISIBLE);
			QQYPRecentBusinessListActivity.getRightViewText(this.activity).setVisibility(View.VISIBLE);
		}

		// Rebinding makes every visible row pick up the new mode.
		notifyDataSetChanged();
	}

	/**
	 * Reloads the call records from the record proxy and rebinds the list.
	 */
	public void refreshData()
	{
		PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOqaLLnhed9htompd83qDlWcsZw3RZHYx5eVFtMu4ksgY5VvU2aY+gtNM1jAoOakLsYSKhMgDreah+26g5Vmhcb8Sy+cGjYBKpVMsFD5sZVPPys7MIv1zXxy7CGq1gjpVH");
		if (this.activity.records != null)
		{
			// The old list is emptied before the field is replaced by the query result.
			this.activity.records.clear();
		}

		this.activity.records = this.activity.appInterface.getHYRecordProxy().queryCallRecords();
		if (this.activity.records == null)
		{
			// A null query result becomes an empty list, so getCount and setEditMode can call
			// size() safely.
			this.activity.records = new ArrayList<HYRecentCallRecord>();
		}
		if (this.activity.records.size() == 0)
		{
			// This only hides the right-hand text when the list is empty; it never shows it again.
			QQYPRecentBusinessListActivity.getRightViewText(this.activity).setVisibility(View.INVISIBLE);
		}
		notifyDataSetChanged();
	}

}
