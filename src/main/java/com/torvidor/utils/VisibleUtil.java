/*
 * Each setter changes a view's visibility only when the view is non-null, so callers may pass a
 * view that is absent.
 */
package com.torvidor.utils;

import android.view.View;

/**
 * Visibility helpers that accept a null view.
 */
public class VisibleUtil
{
  public static void setVisible(View view)
  {
    if (view != null) {
      view.setVisibility(View.VISIBLE);
    }
  }

  public static void setInvisible(View view)
  {
    if (view != null) {
      view.setVisibility(View.INVISIBLE);
    }
  }

  public static void setGone(View view)
  {
    if (view != null) {
      view.setVisibility(View.GONE);
    }
  }

  public static boolean isVisible(View view)
  {
    // A null view, or one that is INVISIBLE or GONE, counts as not visible.
    return view != null && view.getVisibility() == View.VISIBLE;
  }
}
