/*
 * Holds a static theme flag, false by default, that callers can read or clear; disableTheme
 * ignores its argument.
 */
package com.torvidor.utils;

import com.torvidor.app.TorviDorAppInterface;

public class YPTheme
{
  private static boolean themeActive;

  public static boolean isThemeActive()
  {
    return themeActive;
  }

  public static void disableTheme(TorviDorAppInterface paramTorviDorAppInterface)
  {
    themeActive = false;
  }

  private YPTheme()
  {
  }
}
