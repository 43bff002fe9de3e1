// Stand-in for the host app's AdapterView: the root of the host's list family, here standing on
// Android's own ListView (which does the listing, headers, footers and selection).
package com.tencent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class AdapterView extends android.widget.ListView {

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView parent, View view, int position, long id);
    }
}
