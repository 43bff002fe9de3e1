/*
 * Clears the activity's popupWindow reference when the copy bubble menu closes.
 * DetailLongClickListener attaches it right after showing the menu.
 */
package unnamed;

import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.widget.BubblePopupWindow;

class CopyMenuDismissListener
    implements BubblePopupWindow.OnDismissListener
{
    final DetailLongClickListener longClickListener;

    CopyMenuDismissListener(DetailLongClickListener paramDetailLongClickListener)
    {
        this.longClickListener = paramDetailLongClickListener;
    }

    public void onDismiss()
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXaMPxsH1cdA0NhOk5zyoKzCyd7WRw5JHvLgHn/gT38Ex+W9hQj8HaE9Bc8FTIsWiJb+qHvnEccH54rwPz+MVS9");
        // The activity is reached through the long-click listener because that object is the only
        // one holding it.
        this.longClickListener.activity.popupWindow = null;
    }
}
