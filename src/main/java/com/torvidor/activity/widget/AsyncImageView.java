/*
 * An ImageView that loads an image through URLDrawable from a URL whose custom scheme depends on
 * the path, with a placeholder taken from a drawable, a color or a resource id. The setters for
 * clip size, rounding, mobile download, the mask view and display metrics only store values, and
 * setAsyncImage reads them when it builds the URL and drawable, so they must be called first. A
 * load listener and a delayed setter receive this view. The effect pass, reachable through
 * applyEffectsTo, renders a drawable to a bitmap, tints the mask view with the image's main color
 * and shows a center-cropped, blurred copy as this view's image.
 */
package com.torvidor.activity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.tencent.image.URLDrawable;
import com.tencent.mobileqq.PreciseLogCat_raven;
import com.tencent.mobileqq.filemanager.util.FileManagerUtil;
import com.tencent.mobileqq.utils.StackBlur;
import com.tencent.qphone.base.util.QLog;

import cooperation.huangye.HuangyeImageUtils;

import java.net.MalformedURLException;
import java.net.URL;

import unnamed.AsyncImageDrawableSetter;
import unnamed.AsyncImageLoadListener;

public class AsyncImageView extends ImageView
{
  /**
   * Used only when no default color is selected; it must be set through setDefaultImage, because
   * the value 0 does not name a resource.
   */
  private int defaultImageRes;
  private boolean downloadOnMobile;
  private Drawable placeholderDrawable;
  /**
   * Used only when defaultIsColor is true.
   */
  private int defaultColor = Color.parseColor("#C8C8C8");
  private boolean defaultIsColor;
  /**
   * Both values stay 0 until setAsyncClipSize is called; both must be positive, or setAsyncImage
   * requests 200 × 200 instead.
   */
  private int clipWidth;
  private int clipHeight;
  private ImageView maskImageView;
  private DisplayMetrics displayMetrics;
  /**
   * On by default. It is written into the URL for http(s) paths and for datalineimage paths, but
   * not for videothumb paths.
   */
  private boolean drawRound = true;

  // Static access to the private effect pass.
  public static void applyEffectsTo(AsyncImageView view, Drawable drawable)
  {
    view.applyEffects(drawable);
  }

  public AsyncImageView(Context context)
  {
    // The one-argument constructor chains to the two-argument one, which chains to the
    // three-argument one with defStyle 0.
    this(context, null);
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlAj6ABbmfsw3YwcMd1Kp/eBvhIy7zPXtlLsIarWCOlUc=");
  }

  public AsyncImageView(Context context, AttributeSet attrs)
  {
    this(context, attrs, 0);
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlAj6ABbmfsw3YwcMd1Kp/eLiTYlLK6rnqStDe7Pk+j2QbXhvHTjg6AQ==");
  }

  public AsyncImageView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlAj6ABbmfsw3YwcMd1Kp/eLiTYlLK6rnqStDe7Pk+j2SrQzGHKhHzUZ4rwPz+MVS9");
  }

  public void setDisplayMetrics(DisplayMetrics metrics)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlFkKDmRBDXjf0vzjsBxO9nKDSQmQfv/7BPq3NZKzpv52BEYKuP0Sa/w==");
    this.displayMetrics = metrics;
  }

  public void setDefaultImage(int resId)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlq+Yz387cIwww5IIjl2nt+sP+sF54ZEwg");
    this.defaultImageRes = resId;
    this.defaultIsColor = false;
  }

  public void setDefaultColorDrawable(int color)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlq+Yz387cIww7gB6RIjnjvLaOcTJ82yw2w/6wXnhkTCA=");
    this.defaultColor = color;
    this.defaultIsColor = true;
  }

  public void setIsDrawRound(boolean isDrawRound)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlZ+HCiStEA0Fnxfhjv3D7EJ9GxxZK65OCLsIarWCOlUc=");
    this.drawRound = isDrawRound;
  }

  public void setIsDownloadMobile(boolean isDownloadMobile)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjl+j2m6V+0tI7lLCv6G0pBvPGdukn/z/SLQMHxPtp0Mh0=");
    this.downloadOnMobile = isDownloadMobile;
  }

  public static URL buildImageUrl(String path, int width, int height, boolean isDrawRound, boolean isDownloadMobile)
  {
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlvBDisvHwu4miu1wKhM7omuTi8SS61qXFyZNzLnavvcXksTrVqlyJCrQxC/Oy1MOFuAHy3KysVHY=");
    String protocol;
    if ((path.startsWith("http://")) || (path.startsWith("https://")))
    {
      protocol = "huangyeroundimage";
      path = path + "|" + isDrawRound + "|" + isDownloadMobile;
    }
    else if (FileManagerUtil.getFileType(path) == 2)
    {
      protocol = "videothumb";
    }
    else
    {
      protocol = "datalineimage";
      path = path + "|" + width + "|" + height + "|" + 0 + "|" + isDrawRound;
    }
    URL url;
    try
    {
      // java.net.URL rejects a protocol that has no installed stream handler with
      // MalformedURLException. In that case this returns null, and setAsyncImage does nothing.
      url = new URL(protocol, "", path);
    }
    catch (MalformedURLException e)
    {
      if (QLog.isColorLevel())
        QLog.d("AsyncImageView", 2, e.getMessage(), e);
      url = null;
    }
    return url;
  }

  public void setMaskImage(ImageView maskView)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlPO0cGXaaMF4y0vciLrOEkq22kX29PHatLsIarWCOlUc=");
    this.maskImageView = maskView;
  }

  public void setAsyncImage(String path)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq+UmmLogafkYbF8A61VAVPB");
    URL url = buildImageUrl(path, this.clipWidth, this.clipHeight, this.drawRound, this.downloadOnMobile);
    if (url == null)
      return;
    if ((getDrawable() instanceof URLDrawable))
    {
      URLDrawable current = (URLDrawable)getDrawable();
      // The same image is already shown.
      if ((current.getURL().toString().equals(url.toString())) && (current.getStatus() == 1))
        return;
    }
    // The placeholder is chosen in this order: the placeholder drawable, then the default color,
    // then the default resource. The same placeholder is used for both the loading and the failure
    // state.
    Drawable placeholder;
    if (this.placeholderDrawable != null)
      placeholder = this.placeholderDrawable;
    else if (this.defaultIsColor)
      placeholder = new ColorDrawable(this.defaultColor);
    else
      placeholder = getResources().getDrawable(this.defaultImageRes);
    URLDrawable drawable;
    if ((this.clipWidth > 0) && (this.clipHeight > 0))
      drawable = URLDrawable.getDrawable(url, this.clipWidth, this.clipHeight, placeholder, placeholder, false);
    else
      drawable = URLDrawable.getDrawable(url, 200, 200, placeholder, placeholder, false);
    // The mask shows the placeholder only until applyMaskColor clears it and sets a background
    // color.
    if (this.maskImageView != null)
      this.maskImageView.setImageDrawable(placeholder);
    setImageDrawable(drawable);
    drawable.setURLDrawableListener(new AsyncImageLoadListener(this));
    // Any status other than 0 or 1 restarts the download. Status 1 schedules
    // AsyncImageDrawableSetter 50 ms later, and status 0 schedules nothing and leaves the work to
    // the listener. new Handler() binds to the calling thread's Looper, so this must run on a
    // thread that has one.
    if ((drawable.getStatus() != 1) && (drawable.getStatus() != 0))
      drawable.restartDownload();
    else if (drawable.getStatus() == 1)
      new Handler().postDelayed(new AsyncImageDrawableSetter(this, drawable), 50L);
  }

  /**
   * The mask color is taken from the full bitmap before blurBitmap crops it. A null bitmap from
   * drawableToBitmap makes both steps do nothing.
   */
  private void applyEffects(Drawable drawable)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlNPVfug3MlwoKhICUaPjwf5NM4twMCrEu");
    Bitmap bitmap = drawableToBitmap(drawable);
    applyMaskColor(bitmap);
    blurBitmap(bitmap);
  }

  /**
   * Returns null for a null source, or when the view is unmeasured and no display metrics are set.
   */
  public Bitmap cropToViewSize(Bitmap source)
  {
    int left = 0;
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlha4fUurm17boC0V6uFX/aMRH3fLr2Vl+");
    Bitmap cropped;
    if (source == null)
    {
      cropped = null;
    }
    else
    {
      int viewWidth = getMeasuredWidth();
      int viewHeight = getMeasuredHeight();
      if ((viewWidth == 0) || (viewHeight == 0))
      {
        // Not measured yet: use the screen width and a height of 270dp.
        if (this.displayMetrics == null)
          return null;
        viewWidth = this.displayMetrics.widthPixels;
        // The 0.5 rounds to the nearest pixel; for example, a density of 2.75 gives 742.5 + 0.5 =
        // 743.
        viewHeight = (int)(270.0F * this.displayMetrics.density + 0.5F);
      }
      int sourceHeight = source.getHeight();
      int sourceWidth = source.getWidth();
      int top;
      int cropWidth;
      int cropHeight;
      // Center crop to the view's aspect ratio.
      if (sourceWidth * viewHeight > sourceHeight * viewWidth)
      {
        cropWidth = viewWidth * sourceHeight / viewHeight;
        left = (sourceWidth - cropWidth) / 2;
        top = 0;
        cropHeight = sourceHeight;
      }
      else
      {
        cropHeight = viewHeight * sourceWidth / viewWidth;
        top = (sourceHeight - cropHeight) / 2;
        cropWidth = sourceWidth;
      }
      cropped = Bitmap.createBitmap(source, left, top, cropWidth, cropHeight);
      if (QLog.isDevelopLevel())
        QLog.d("AsyncImageView", 4, "is bitmap mutable: " + cropped.isMutable());
      // An immutable crop is replaced by a scaled copy at half size, for example 666 × 500 becomes
      // 333 × 250, and the immutable crop is then recycled.
      if (!cropped.isMutable())
      {
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, cropped.getWidth() / 2, cropped.getHeight() / 2, true);
        if ((cropped != null) && (!cropped.isRecycled()))
          cropped.recycle();
        cropped = scaled;
      }
    }
    return cropped;
  }

  public void setAsyncClipSize(int width, int height)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjluEIgep+qVq/QKy/enW25hNkABlkBKzS7ehoDXaA2194=");
    this.clipWidth = width;
    this.clipHeight = height;
  }

  /**
   * A drawable with no intrinsic size (a ColorDrawable reports -1) makes createBitmap throw
   * IllegalArgumentException. That exception is caught, and the method returns null.
   */
  public static Bitmap drawableToBitmap(Drawable drawable)
  {
    PreciseLogCat_raven.getInstance().log("TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlhk7cTobDZkFbECKZI2nT5/KZpGYxOBJ2XL4NBUBnHqo=");
    int width = drawable.getIntrinsicWidth();
    int height = drawable.getIntrinsicHeight();
    Bitmap bitmap = null;
    try
    {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      bitmap = Bitmap.createBitmap(width, height, config);
    }
    catch (Exception e)
    {
      return bitmap;
    }
    Canvas canvas = new Canvas(bitmap);
    // Without these bounds the drawable would not be drawn across the whole bitmap.
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Blurs the cropped copy in place with radius 8 and shows it. After an OutOfMemoryError, the
   * unblurred crop is still shown. The bitmap passed in is never shown itself, and the time taken
   * is logged only at develop level.
   */
  public void blurBitmap(Bitmap bitmap)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlluhM7JedSFnIRbU/AZODvsko5Qyw2JRJ");
    long startTime = System.currentTimeMillis();
    if (bitmap != null)
    {
      Bitmap cropped = cropToViewSize(bitmap);
      if (cropped != null)
      {
        try
        {
          StackBlur.blur(cropped, 8);
        }
        catch (OutOfMemoryError e)
        {
        }
        setImageBitmap(cropped);
      }
      long cost = System.currentTimeMillis() - startTime;
      if (QLog.isDevelopLevel())
        QLog.d("AsyncImageView", 4, "GuessBlur Cost:" + cost + "ms");
    }
  }

  /**
   * Does nothing without a mask view. The main-color search runs on a copy whose longer side is at
   * most 100 px; for example, 1000 × 500 is scaled by 10 to 100 × 50. The background alpha is 229
   * of 255.
   */
  private void applyMaskColor(Bitmap bitmap)
  {
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlPO0cGXaaMF4pt8d+2hlByMRH3fLr2Vl+");
    long startTime = System.currentTimeMillis();
    if ((this.maskImageView != null) && (bitmap != null))
    {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scale = computeScale(width, height, 100);
      Bitmap scaled = Bitmap.createScaledBitmap(bitmap, (int)(width / scale), (int)(height / scale), true);
      // Falls back to the unscaled bitmap if no scaled copy was produced.
      int[] rgb = HuangyeImageUtils.getMainRgb(scaled != null ? scaled : bitmap);
      this.maskImageView.setBackgroundColor(Color.argb(229, rgb[0], rgb[1], rgb[2]));
      this.maskImageView.setImageDrawable(null);
      long cost = System.currentTimeMillis() - startTime;
      if (QLog.isDevelopLevel())
        QLog.d("AsyncImageView", 4, "setMaskColor Cost:" + cost + "ms");
    }
  }

  /**
   * Returns the factor that, when dividing both sides, brings the longer side down to maxSize, or
   * 1 when neither side exceeds it; a square uses the width branch. For example, 80 × 300 with
   * maxSize 100 gives 3.0, which becomes 26 × 100 after int truncation.
   */
  private float computeScale(int width, int height, int maxSize)
  {
    float scale = 1.0F;
    PreciseLogCat_raven.getInstance().logFor(this, "TIBp+75w6aK5/s9x5qLnvJKWDRYNAKZudDAfY3l1Du6mMP5gtJ9ttpWCe7jiUcjlSCTfzNIuquvZAAZZASs0u0j0P7nVj4Xg");
    if ((width >= height) && (width > maxSize))
      scale = width * 1.0F / maxSize;
    else if ((height > width) && (height > maxSize))
      scale = height * 1.0F / maxSize;
    return scale;
  }
}
