// Stand-in for the host app's BubbleContextMenu: a row of text items shown under the anchor view.
// A tapped item closes the menu and is passed to the listener as a view whose id is the item's id.
package com.tencent.mobileqq.utils;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.mobileqq.utils.dialogutils.QQCustomMenu;
import com.tencent.widget.BubblePopupWindow;

import java.util.Map;

public class BubbleContextMenu {

    public static BubblePopupWindow showMenu(View anchor, QQCustomMenu menu, final View.OnClickListener listener) {
        LinearLayout row = new LinearLayout(anchor.getContext());
        row.setBackgroundColor(Color.DKGRAY);
        final BubblePopupWindow popup = new BubblePopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int padding = Math.round(12 * anchor.getResources().getDisplayMetrics().density);
        for (Map.Entry<Integer, String> item : menu.items.entrySet()) {
            TextView text = new TextView(anchor.getContext());
            text.setId(item.getKey());
            text.setText(item.getValue());
            text.setTextColor(Color.WHITE);
            text.setPadding(padding, padding, padding, padding);
            text.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    popup.dismiss();
                    listener.onClick(v);
                }
            });
            row.addView(text);
        }
        popup.setFocusable(true);
        popup.showAsDropDown(anchor);
        return popup;
    }
}
