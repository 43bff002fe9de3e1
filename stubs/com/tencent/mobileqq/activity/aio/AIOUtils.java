// Stand-in for the host app's AIOUtils: dp to pixel conversion.
package com.tencent.mobileqq.activity.aio;

import android.content.res.Resources;

public class AIOUtils {

    public static int dpToPx(float dp, Resources res) {
        return Math.round(dp * res.getDisplayMetrics().density);
    }
}
