/*
 * Reacts to the copy bubble menu closing by dropping the call-list activity's popupWindow
 * reference.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.BubblePopupWindow;

class BubbleMenuDismissListener implements BubblePopupWindow.OnDismissListener
{
    final PhoneItemLongClickListener owner;
    
    BubbleMenuDismissListener(PhoneItemLongClickListener listener)
    {
        super();
        owner = listener;
    }
    
    @Override
    public void onDismiss()
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpvDaZhK6bhTqwp6aE16hKNQkUa1gI578z2tWuJVZqZnS/BXpd92Mkf1DSQRSxQhQK7jUgEHRaMgfHez4vHkn4Ug=");
        // Reached through the long-click listener and its adapter; PhoneItemLongClickListener
        // assigns this same field when it opens the menu.
        owner.adapter.activity.popupWindow = null;
    }
}
