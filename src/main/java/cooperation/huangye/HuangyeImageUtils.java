package cooperation.huangye;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.tencent.image.URLDrawable;
import com.tencent.qphone.base.util.QLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Images of the yellow pages: logos and icons loaded into image views, and the main colour of a
 * picture.
 */
public class HuangyeImageUtils
{
  public static void loadImage(ImageView view, String url, boolean round, boolean downloadOnMobile, String name)
  {
    loadImage(view, url, round, downloadOnMobile, name, 200, 200);
  }

  /**
   * Shows the image at url (clipped to a circle when round) in view; until it is loaded, and when
   * there is no url, the view shows its own picture (nothing once it showed a loaded image).
   */
  public static void loadImage(ImageView view, String url, boolean round, boolean downloadOnMobile, String name, int width, int height)
  {
    // A recycled view may still show the image of another url.
    Drawable placeholder = view.getDrawable();
    if ((placeholder == null) || (placeholder instanceof URLDrawable)) {
      placeholder = new ColorDrawable(Color.TRANSPARENT);
    }
    if (TextUtils.isEmpty(url)) {
      view.setImageDrawable(placeholder);
      return;
    }
    try {
      URL imageUrl = new URL("huangyeroundimage", "", url + "|" + round + "|" + downloadOnMobile);
      view.setImageDrawable(URLDrawable.getDrawable(imageUrl, width, height, placeholder, placeholder, false));
    } catch (MalformedURLException e) {
      QLog.e("HuangyeImageUtils", 1, "load image failed. url=" + url + ", " + e);
    }
  }

  /**
   * The average colour of the bitmap as {red, green, blue}.
   */
  public static int[] getMainRgb(Bitmap bitmap)
  {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    long red = 0;
    long green = 0;
    long blue = 0;
    for (int pixel : pixels) {
      red += Color.red(pixel);
      green += Color.green(pixel);
      blue += Color.blue(pixel);
    }
    int count = Math.max(pixels.length, 1);
    return new int[] { (int)(red / count), (int)(green / count), (int)(blue / count) };
  }
}
