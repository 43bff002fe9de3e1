package cooperation.huangye;

import com.tencent.qphone.base.util.QLog;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host's IVR business content: a JSON object mapping each voice-call number to its business
 * id, {"<number>":"<business id>", ...}. The last content is kept in the preferences.
 */
public class HYIvrBusinessCache
{
  private static final String KEY_CONTENT = "ivr_business_content";
  private HashMap<String, String> businessMap = new HashMap<String, String>();

  public String loadContent()
  {
    return HYSharedPref.getInstance().getString(KEY_CONTENT, null);
  }

  public void updateContent(String content)
  {
    HYSharedPref.getInstance().putString(KEY_CONTENT, content);
    HashMap<String, String> map = new HashMap<String, String>();
    try {
      JSONObject json = new JSONObject(content);
      Iterator<String> keys = json.keys();
      while (keys.hasNext()) {
        String number = keys.next();
        map.put(number, json.getString(number));
      }
    } catch (JSONException e) {
      QLog.e("HYIvrBusinessCache", 1, "parse ivr business content failed. " + e);
    }
    this.businessMap = map;
  }

  public HashMap<String, String> getBusinessMap()
  {
    return this.businessMap;
  }
}
