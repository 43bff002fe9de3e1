// Stand-in for the host app's DisplayUtil: dp to pixel conversion.
package com.tencent.mobileqq.util;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
