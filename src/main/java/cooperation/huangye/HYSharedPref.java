/*
 * A lazily created singleton over one private preferences file named huangye_pref; each getter and
 * setter looks up the SharedPreferences afresh from the application context, and each put commits
 * before returning.
 */
package cooperation.huangye;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qphone.base.util.BaseApplication;

/**
 * The yellow pages' preferences, kept in one SharedPreferences file of the application.
 */
public class HYSharedPref
{
  private static HYSharedPref instance;

  public static synchronized HYSharedPref getInstance()
  {
    // getInstance is synchronized, so two threads cannot both create an instance.
    if (instance == null) {
      instance = new HYSharedPref();
    }
    return instance;
  }

  private SharedPreferences getPreferences()
  {
    // Looked up on every call rather than kept, so the object has no state beyond the singleton.
    return BaseApplication.getContext().getSharedPreferences("huangye_pref", Context.MODE_PRIVATE);
  }

  public String getString(String key, String defValue)
  {
    return getPreferences().getString(key, defValue);
  }

  public void putString(String key, String value)
  {
    // commit writes on the calling thread, and its boolean result is ignored.
    getPreferences().edit().putString(key, value).commit();
  }

  public int getInt(String key, int defValue)
  {
    return getPreferences().getInt(key, defValue);
  }

  public void putInt(String key, int value)
  {
    getPreferences().edit().putInt(key, value).commit();
  }

  public long getLong(String key, long defValue)
  {
    return getPreferences().getLong(key, defValue);
  }

  public void putLong(String key, long value)
  {
    getPreferences().edit().putLong(key, value).commit();
  }
}
