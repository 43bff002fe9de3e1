// Stand-in for the host app's QQCustomMenu: the items (id and title) of a BubbleContextMenu.
package com.tencent.mobileqq.utils.dialogutils;

import java.util.LinkedHashMap;

public class QQCustomMenu {

    /** Item titles by item id, in the order added. */
    public final LinkedHashMap<Integer, String> items = new LinkedHashMap<Integer, String>();

    public void addItem(int id, String title) {
        items.put(id, title);
    }
}
