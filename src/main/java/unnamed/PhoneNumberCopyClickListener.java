/*
 * Copies the number most recently saved by the long-click listener to the system clipboard when
 * the bubble menu item is tapped; the tapped view itself is ignored.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;

class PhoneNumberCopyClickListener implements View.OnClickListener
{
    final PhoneItemLongClickListener longClickListener;
    
    PhoneNumberCopyClickListener(PhoneItemLongClickListener listener)
    {
        super();
        longClickListener = listener;
    }
    
    @Override
    public void onClick(View view)
    {
        PreciseLogCat_raven.getInstance().log(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnObANpMN6tA58Ao17kJVb6So6QwiijP0Ptd58ZcVCfwEZexLEhN5DzpvDaZhK6bhTqwp6aE16hKNQkUa1gI578z91bITDp7/z9cDE5B8Vo8rkljJx0V0lw+uOk3CAgzI2c23iHHDrxwq4=");
        // Uses android.text.ClipboardManager, whose setText replaces the clipboard contents with
        // plain text; the service is looked up on the call-list activity.
        ClipboardManager clip = (ClipboardManager)longClickListener.adapter.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clip.setText(longClickListener.copyText);
    }
}
