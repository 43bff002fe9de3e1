/*
 * On a long press, shows a one-item bubble menu over the phone row and saves that row's number
 * text in copyText, which PhoneNumberCopyClickListener later puts on the clipboard. The opened
 * menu stays in the activity's popupWindow until BubbleMenuDismissListener clears it.
 */
package unnamed;

import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.utils.BubbleContextMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;

class PhoneItemLongClickListener implements View.OnLongClickListener
{
    final PhoneCallListAdapter adapter;
    /**
     * Number of the last long-pressed row; starts empty and is overwritten on each long press.
     */
    String copyText;
    private View.OnClickListener copyClickListener;
    
    PhoneItemLongClickListener(PhoneCallListAdapter listAdapter)
    {
        super();
        adapter = listAdapter;
        copyText = "";
        copyClickListener = new PhoneNumberCopyClickListener(this);
    }
    
    @Override
    public boolean onLongClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpvDaZhK6bhTqwp6aE16hKNQkUa1gI578z0SkLOHJjMC3E5YAbFq1fHcKyldOg42gnw==");
        PhoneItemViewHolder holder = (PhoneItemViewHolder)view.getTag();
        boolean handled;
        if (holder.info.getText() == null)
        {
            handled = false;
        }
        else
        {
            // The cast assumes the text is a String; any other CharSequence type would throw a
            // ClassCastException.
            copyText = ((String)holder.info.getText());
            QQCustomMenu menu = new QQCustomMenu();
            // The single menu item reuses the row view's id as its item id.
            menu.addItem(view.getId(), "\u590D\u5236");
            adapter.activity.popupWindow = BubbleContextMenu.showMenu(view, menu, copyClickListener);
            adapter.activity.popupWindow.setOnDismissListener(new BubbleMenuDismissListener(this));
            handled = true;
        }
        
        // Returning true consumes the long press, so no click follows it; false is returned when
        // the row has no text.
        return handled;
    }
}
