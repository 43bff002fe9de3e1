// Stand-in for the host app's StackBlur: the host blurs the bitmap in place; this stand-in leaves it sharp.
package com.tencent.mobileqq.utils;

import android.graphics.Bitmap;

public class StackBlur {

    public static void blur(Bitmap bitmap, int radius) {
    }
}
