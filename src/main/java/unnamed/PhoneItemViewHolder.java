/*
 * Caches a phone row's title and number TextViews as the row's tag, so recycled rows skip
 * findViewById.
 */
package unnamed;

import android.widget.TextView;

class PhoneItemViewHolder
{
    final PhoneCallListAdapter adapter;
    TextView title;
    TextView info;
    
    PhoneItemViewHolder(PhoneCallListAdapter listAdapter)
    {
        super();
        adapter = listAdapter;
    }
}
