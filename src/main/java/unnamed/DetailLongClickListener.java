/*
 * Shows a one-item copy menu when the hotline or website cell is long-pressed. The text of the
 * cell's info child is saved in copiedText, and a bubble menu is shown with the shared copy
 * listener. The popup is stored on the activity with a CopyMenuDismissListener, which clears it on
 * close.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvidor.R;
import com.torvidor.activity.QQYPBusinessDetailInfoActivity;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.utils.BubbleContextMenu;
import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;

public class DetailLongClickListener
    implements View.OnLongClickListener
{
    final QQYPBusinessDetailInfoActivity activity;
    /**
     * Starts as the empty string and is overwritten on each qualifying long press.
     * CopyTextClickListener reads it when the menu item is tapped.
     */
    String copiedText;
    private View.OnClickListener copyListener;

    public DetailLongClickListener(QQYPBusinessDetailInfoActivity paramQQYPBusinessDetailInfoActivity)
    {
        this.activity = paramQQYPBusinessDetailInfoActivity;
        this.copiedText = "";
        // One click listener is created per instance and reused for every menu shown.
        this.copyListener = new CopyTextClickListener(this);
    }

    @Override
    public boolean onLongClick(View paramView)
    {
        PreciseLogCat_raven.a().a(this, "TIBp+75w6aK5/s9x5qLnvJybXNTRSEnO9CbKjIOKSLP1gG33qLs2SPegu+VHO2Os5feDUlEtVvXaMPxsH1cdA0NhOk5zyoKzI9iXvm3mG4/CnpoTXqEo1Lxuk5zsPvrSLsIarWCOlUc=");
        int i = paramView.getId();
        if ((R.id.hotline == i) || (R.id.website == i))
        {
            TextView localTextView = (TextView)paramView.findViewById(R.id.info);
            if (localTextView != null)
            {
                this.copiedText = ((String)localTextView.getText());
                QQCustomMenu localQQCustomMenu = new QQCustomMenu();
                // The menu item's id is the pressed view's id, so the hotline and website menus
                // differ only in that id.
                localQQCustomMenu.addItem(i, "复制");
                this.activity.popupWindow = BubbleContextMenu.showMenu(paramView, localQQCustomMenu, this.copyListener);
                this.activity.popupWindow.setOnDismissListener(new CopyMenuDismissListener(this));
            }
        }
        // Returning true for every view consumes the long press, including ids that show no menu,
        // so no ordinary click follows it.
        return true;
    }
}
