/*
 * Lists the phone numbers of the activity's current business, one row per entry in its phone
 * array, showing each entry's name and number. The adapter is also every row's click listener: a
 * tap reads the number back from the row's holder, asks the handler to call it and reports a click
 * event. Long presses go to one shared PhoneItemLongClickListener, which offers to copy the
 * number.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPCallListActivity;
import com.torvidor.utils.QualityReportUtil;
import com.torvidor.utils.ReportItem;
import com.tencent.mobileqq.PreciseLogCat_raven;

public class PhoneCallListAdapter extends BaseAdapter implements View.OnClickListener
{
    final QQYPCallListActivity activity;
    /**
     * Created once with the adapter and attached to every newly inflated row.
     */
    private View.OnLongClickListener longClickListener;
    
    private PhoneCallListAdapter(QQYPCallListActivity callListActivity)
    {
        super();
        longClickListener = new PhoneItemLongClickListener(this);
        activity = callListActivity;
    }
    
    /**
     * The ConstructorTag argument is unused; this overload only delegates to the private
     * constructor.
     */
    public PhoneCallListAdapter(QQYPCallListActivity callListActivity, ConstructorTag accessTag)
    {
        this(callListActivity);
    }
    
    @Override
    public int getCount()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpoT3aEfR/sNPj+v+Ys3RBQYuwhqtYI6VRw==");
        // A null phone array counts as an empty list, so no rows show. getBusiness must return
        // non-null, or this line throws.
        return QQYPCallListActivity.getBusiness(activity).phone == null ? 0 : QQYPCallListActivity.getBusiness(activity).phone.length;
    }
    
    @Override
    public Object getItem(int position)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpoT3aEfR/sNPRxlAxqHLKg16GgNdoDbX3g==");
        // Has no null check, unlike getCount. The list only asks for positions below getCount, and
        // getCount is 0 when phone is null.
        return QQYPCallListActivity.getBusiness(activity).phone[position];
    }
    
    @Override
    public long getItemId(int position)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpoT3aEfR/sNPpUbY11XRf4NOHAFIF81RCw==");
        // The position doubles as the id, so ids match entries only while the phone array stays
        // unchanged.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpoT3aEfR/sNPCZtUMVJ3/A2lbH6+yZ1xIP1GUZScl6FKnivA/P4xVL0=");
        PhoneItemViewHolder holder;
        // New rows are inflated once and wired with both listeners. Recycled rows keep the holder
        // and listeners set at creation, so only their texts are rebound below.
        if (convertView == null)
        {
            holder = new PhoneItemViewHolder(this);
            // Inflating with a null parent means the row root gets no layout parameters from the
            // list.
            convertView = QQYPCallListActivity.getInflater(activity).inflate(R.layout.qq_yellowpage_call_list_item, null);
            holder.title = ((TextView)convertView.findViewById(R.id.title));
            holder.info = ((TextView)convertView.findViewById(R.id.info));
            convertView.setTag(holder);
            convertView.setOnClickListener(this);
            convertView.setOnLongClickListener(longClickListener);
        }
        else
        {
            holder = (PhoneItemViewHolder)convertView.getTag();
        }
        
        holder.title.setText(QQYPCallListActivity.getBusiness(activity).phone[position].name);
        holder.info.setText(QQYPCallListActivity.getBusiness(activity).phone[position].number);
        return convertView;
    }
    
    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpqTjZiEi8Neq46TcICDMjZzbeIccOvHCrg==");
        // The number is read from the row's info text rather than the phone array, so the call
        // uses whatever text was last bound to that row.
        String phoneNumber = ((PhoneItemViewHolder)view.getTag()).info.getText().toString();
        activity.appInterface.getQQTorvidorHandler().callBusiness(activity.getOutActivity(), activity.getTitleBarHeight(), QQYPCallListActivity.getBusiness(activity).bId, phoneNumber);
        ReportItem item = new ReportItem();
        item.page = "morePhoneSelectPage";
        // The category name is looked up from the business's sub_cat_id in the home page record;
        // module is sent as an empty string.
        item.category = activity.appInterface.getCityConfigFileHelper().getHomePageRecord().findCategoryName(QQYPCallListActivity.getBusiness(activity).sub_cat_id);
        item.businessName = QQYPCallListActivity.getBusiness(activity).name;
        item.module = "";
        item.action = "click";
        item.city = activity.appInterface.getCityManagerHelper().getCurrentCityName();
        QualityReportUtil.reportQuality(activity.appInterface, item);
    }
}
