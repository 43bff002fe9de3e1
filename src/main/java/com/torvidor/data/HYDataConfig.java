/*
 * Parses a JSON configuration string into one shared set of download descriptors: the CDN site, an
 * optional feedback URL, the required file3 entry and an optional per-city map. getInstance lazily
 * creates the single instance under the class lock. parseConfig fills that instance's public
 * fields in place, so callers should read them only after a call returns true.
 */
package com.torvidor.data;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYDataConfig
{
  public static final String CITY_CONFIGS_KEY = "cityconfigs";
  public static final String FILE3_KEY = "file3";
  private static HYDataConfig instance;
  public HashMap<String, HYDataConfig$DataFile> cityFiles = new HashMap<String, HYDataConfig$DataFile>();
  public HYDataConfig$DataFile cityFile = new HYDataConfig$DataFile(this);
  public String cdnSite;
  public HYDataConfig$DataFile dataFile = new HYDataConfig$DataFile(this);
  public HYDataConfig$DataFile file3 = new HYDataConfig$DataFile(this);
  public String feedbackUrl;
  
  public static synchronized HYDataConfig getInstance()
  {
    if (instance == null) {
      instance = new HYDataConfig();
    }
    return instance;
  }
  
  /**
   * Returns false if the string is not JSON or any required key is missing. Fields assigned before
   * the failure keep their new values, and cityFiles is never cleared, so repeated calls
   * accumulate entries.
   */
  public boolean parseConfig(String config)
  {
    boolean bool;
    try
    {
      JSONObject root = new JSONObject(config);
      this.cdnSite = root.getString("cdn_site");
      if (root.has("feedback")) {
        this.feedbackUrl = root.getString("feedback");
      }
      JSONObject file3Json = root.getJSONObject(FILE3_KEY);
      this.file3.name = file3Json.getString("name");
      this.file3.version = file3Json.getString("ver");
      this.file3.hash = file3Json.getString("hash");
      this.file3.key = file3Json.getString("key");
      // Narrowing to byte keeps the low eight bits, so 300 becomes 44.
      this.file3.xor = ((byte)file3Json.getInt("xor"));
      if (root.has(CITY_CONFIGS_KEY))
      {
        JSONObject cityConfigs = root.getJSONObject(CITY_CONFIGS_KEY);
        JSONArray cityNames = cityConfigs.names();
        // names() is null for an empty object.
        for (int i = 0; cityNames != null && i < cityNames.length(); i++)
        {
          String cityName = (String)cityNames.get(i);
          JSONObject cityJson = cityConfigs.getJSONObject(cityName);
          HYDataConfig$DataFile dataFile = new HYDataConfig$DataFile(this);
          dataFile.name = cityJson.getString("name");
          dataFile.version = cityJson.getString("ver");
          dataFile.hash = cityJson.getString("hash");
          dataFile.key = cityJson.getString("key");
          dataFile.xor = ((byte)cityJson.getInt("xor"));
          // A repeated city key replaces the earlier entry.
          this.cityFiles.put(cityName, dataFile);
        }
      }
      bool = true;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      bool = false;
    }
    return bool;
  }
}
