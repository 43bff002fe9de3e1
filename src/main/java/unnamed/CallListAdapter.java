/*
 * Lists a business's phone entries inside a call-list dialog and dials the one that is tapped. The
 * count, the rows and the click handling all read the dialog's phone array through its static
 * accessors, so the adapter keeps no copy of that data. Each row keeps a view holder in its tag. A
 * click reads the number back from the holder, asks the app's handler to call the business, sends
 * a quality report and a click event, and then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPShowCallListDialog;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.statistics.ReportController;

/**
 * 显示号码列表的适配器
 */
public class CallListAdapter extends BaseAdapter implements View.OnClickListener {
	QQYPShowCallListDialog dialog;
	
	private CallListAdapter(QQYPShowCallListDialog dialog) {
		this.dialog = dialog;
	}

	public CallListAdapter(QQYPShowCallListDialog dialog, CallListDialogCloseListener closeListener) {
		this(dialog);
	}

	
	@Override
	public int getCount() {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BgMdy7RtlNsbCozNAzR7UAS0yUSclWouYcvvPN+Z30qHzMUbHKrspFDQ==");
		// A null phone array counts as zero rows, so the list stays empty.
		return QQYPShowCallListDialog.getPhoneInfos(dialog) == null ? 0 : QQYPShowCallListDialog.getPhoneInfos(dialog).length;
	}

	@Override
	public Object getItem(int position) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BgMdy7RtlNsbCozNAzR7UAS0yUSclWouYccSejV0lxFJhOHAFIF81RCw==");
		return QQYPShowCallListDialog.getPhoneInfos(dialog)[position];
	}

	@Override
	public long getItemId(int position) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BgMdy7RtlNsbCozNAzR7UAS0yUSclWouYczPsRNq6NsSddXcfOOpSg2g==");
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BgMdy7RtlNsbCozNAzR7UAS0yUSclWouYcM8MpVT33PCQ0IJDUAYBhDrJqr1xUpnGI0P5My3WZorI=");
		View view;
		final CallListViewHolder holder;
		// A new row is inflated once and tagged with a holder. A recycled row reuses its holder,
		// so each call only sets the two texts.
		if (convertView == null) {
			holder = new CallListViewHolder(this);
			view = QQYPShowCallListDialog.getInflater(dialog).inflate(R.layout.qq_yellowpage_call_list_item, null);
			holder.titleView = (TextView) view.findViewById(R.id.title);
			holder.infoView = (TextView) view.findViewById(R.id.info);
			// The title colour is set only when the row is created, because recycled rows keep it.
			holder.titleView.setTextColor(QQYPShowCallListDialog.getDialogContext(dialog).getResources().getColor(R.color.skin_black));
			
			view.setTag(holder);
			// The adapter itself is the row click listener, so onClick depends on the holder tag
			// set just above.
			view.setOnClickListener(this);
		} else {
			holder = (CallListViewHolder) convertView.getTag();
			view = convertView;
		}
		
		holder.titleView.setText(QQYPShowCallListDialog.getPhoneInfos(dialog)[position].name);
		// The number shown here is the same value that onClick later dials.
		holder.infoView.setText(QQYPShowCallListDialog.getPhoneInfos(dialog)[position].number);

		return view;
	}
	
	@Override
	public void onClick(View v) {
		PreciseLogCat_raven.getInstance()
				.log(this,
				"TIBp+75w6aK5/s9x5qLnvJybXNTRSEnOJIQDLl0vXz3Io+DZibG9SIc3/oZ4k1BgMdy7RtlNsbCozNAzR7UAS0yUSclWouYc20tcIVj3rpciUH8f6AH8iw==");
		CallListViewHolder holder = (CallListViewHolder) v.getTag();
		// The number is taken from the row's displayed text, not from the phone array.
		String phoneNumber = holder.infoView.getText().toString();
		
		// The call is made with the dialog's position and the business id, together with the
		// number.
		QQYPShowCallListDialog.getAppInterface(dialog).getQQTorvidorHandler().callBusiness(QQYPShowCallListDialog.getDialogContext(dialog), QQYPShowCallListDialog.getPosition(dialog), QQYPShowCallListDialog.getBusinessInfo(dialog).bId, phoneNumber);
		
		ReportItem reportItem = new ReportItem();
		reportItem.page = "QQYPCallListActivity";
		reportItem.category = QQYPShowCallListDialog.getAppInterface(dialog).getCityConfigFileHelper().getHomePageRecord().findCategoryName(QQYPShowCallListDialog.getBusinessInfo(dialog).sub_cat_id);
		reportItem.businessName = QQYPShowCallListDialog.getBusinessInfo(dialog).name;
		reportItem.module = "detailPagePhoneCell";
		reportItem.action  = "click";
		reportItem.city = QQYPShowCallListDialog.getAppInterface(dialog).getCityManagerHelper().getCurrentCityName();
		QualityReportUtil.reportQuality(QQYPShowCallListDialog.getAppInterface(dialog), reportItem);
		
		// A separate fixed-code click event is sent in addition to the quality report.
		ReportController.reportClickEvent(null, "CliOper", "", "", "0X800523B", "0X800523B", 0, 0, "", "" , "" , "");
		
		// The dialog closes after every dial.
		dialog.dismiss();
	}
}
