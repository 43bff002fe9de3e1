/*
 * Handles a tap on the copy menu item by putting the text captured by DetailLongClickListener onto
 * the system clipboard.
 */
package unnamed;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;

import com.tencent.mobileqq.PreciseLogCat_raven;

class CopyTextClickListener
    implements View.OnClickListener
{
    /**
     * The owning long-click listener, whose copiedText is read at click time, so the clipboard
     * gets the text stored by the most recent long press.
     */
    final DetailLongClickListener longClickListener;

    CopyTextClickListener(DetailLongClickListener paramDetailLongClickListener)
    {
        this.longClickListener = paramDetailLongClickListener;
    }

    @Override
    public void onClick(View paramView)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXaMPxsH1cdA0NhOk5zyoKz1odAylYuZJFmNoh9hmD6kRvUC0nZQupBV6/I15rVo3gBBb3JwlzBVg==");
        ((ClipboardManager)this.longClickListener.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.longClickListener.copiedText);
    }
}
