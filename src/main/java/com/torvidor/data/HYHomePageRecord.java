/*
 * Turns the home page JSON kept in strContent into typed arrays of categories, hot businesses,
 * recommended businesses and service operations. After a row is read, postRead feeds strContent to
 * praseJson, which fills the notColumn arrays and hands every service list to HYJsonHelper. Each
 * parsed child object keeps a reference back to the record that built it. When strContent is null
 * or parsing fails, postRead clears the parsed arrays so no half-filled data survives.
 */
package com.torvidor.data;

import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.notColumn;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Home page data stored as one JSON string in table mr_torvidor_homepage. The notColumn arrays are
 * not stored; they are rebuilt from strContent after each read.
 */
public class HYHomePageRecord extends Entity{

  private static final String TAG = "HYHomePageRecord";
  
  public static String tableName(){
    return "mr_torvidor_homepage";
  }

   public String strContent;
  //非持久化解析的内容
   @notColumn
   public HYHomePageRecord$CategoryType[] mTypes;
   @notColumn
   public HYHomePageRecord$BusinessInfo[] mHots;
   @notColumn
   public HYHomePageRecord$BusinessInfo[] mRecommends;
   @notColumn
   public HYBusinessRecord[] mRecommendRecords;
   @notColumn
   public HYBusinessRecord[] mHotRecords;
   @notColumn
   public HYServiceOpInfo[] mServiceOpInfos;

  /**
   * Needs "types", "hots" and "recommend" arrays, plus a "name" on each type and each business. If
   * any of these is missing, an exception is thrown, caught here, and the method returns false.
   * Arrays assigned before the throw keep what was parsed, so callers must check the result, as
   * postRead does.
   */
  public boolean praseJson(String data_json){
   boolean bResult = false;
    try{
      JSONObject json = new JSONObject(data_json);
      JSONArray jsonSrvs = null;
      JSONArray jsonTypes;
      JSONArray jsonHots;
      JSONArray jsonRecommend;
  
      // "srvs" is optional; when it is absent, mServiceOpInfos keeps whatever value it had before.
      if(json.has("srvs")){
        jsonSrvs = json.getJSONArray("srvs");
      }
      jsonTypes = json.getJSONArray("types");
      jsonHots = json.getJSONArray("hots");
      jsonRecommend = json.getJSONArray("recommend");
  
      if(jsonSrvs!=null){
        mServiceOpInfos = HYJsonHelper.parseServiceOpInfos(jsonSrvs);
      }
  
      mTypes = new HYHomePageRecord$CategoryType[jsonTypes.length()];
  
      for(int i=0;i<jsonTypes.length();++i){
        JSONObject object = jsonTypes.getJSONObject(i);
        HYHomePageRecord$CategoryType type = mTypes[i] = new HYHomePageRecord$CategoryType(this);
        type.name = object.getString("name");
  
        // The logo comes from the key "log", not "logo".
        if(object.has("log")){
          type.logo = object.getString("log");
        }
        if(object.has("background")){
          type.background = object.getString("background");
        }
        if(object.has("color")){
          type.color = object.getString("color");
        }
        if(object.has("subtypes")){
          JSONArray jsonSubTypes = object.getJSONArray("subtypes");
 
          // A sub type's "name" and "srvs" are both optional here, so either field may stay null.
          HYHomePageRecord$SubType[] types = new HYHomePageRecord$SubType[jsonSubTypes.length()];
          for(int j=0;j<jsonSubTypes.length();++j){
            JSONObject typeobj = jsonSubTypes.getJSONObject(j);
            HYHomePageRecord$SubType typeitem = types[j] = new HYHomePageRecord$SubType(this);
            if(typeobj.has("name")){
              typeitem.name = typeobj.getString("name");
            }
            if(typeobj.has("srvs")){
              JSONArray subTypeSrvs = typeobj.getJSONArray("srvs");
              typeitem.serviceOpInfos = HYJsonHelper.parseServiceOpInfos(subTypeSrvs);
            }
          }
          type.subTypes = types;
        }
      }
  
      // Hots and recommend entries share one layout: a required "name" and an optional "phone"
      // string.
      mHots = new HYHomePageRecord$BusinessInfo[jsonHots.length()];
  
      for(int i=0;i<jsonHots.length();++i){
        JSONObject object = jsonHots.getJSONObject(i);
        HYHomePageRecord$BusinessInfo type = mHots[i] = new HYHomePageRecord$BusinessInfo(this);
        type.name = object.getString("name");
  
        if(object.has("phone")){
          type.phone = object.getString("phone");
        }
      }
      mRecommends = new HYHomePageRecord$BusinessInfo[jsonRecommend.length()];
      for(int i=0;i<jsonRecommend.length();++i){
        JSONObject object = jsonRecommend.getJSONObject(i);
        HYHomePageRecord$BusinessInfo type = mRecommends[i] = new HYHomePageRecord$BusinessInfo(this);
        type.name = object.getString("name");
  
        if(object.has("phone")){
          type.phone = object.getString("phone");
        }
      }
      bResult = true;
    }catch(Exception e){
      e.printStackTrace();
    }
    return bResult;
  }


  //持久化读的后处理
  @Override
  protected void postRead() {
    // flag stays false when strContent is null, so a row without content also ends with all the
    // parsed arrays null.
    boolean flag = false;
    if(strContent!=null){
      flag = praseJson(strContent);
    }
    if(!flag){
      mTypes = null;
      mHots = null;
      mRecommends = null;
      mServiceOpInfos = null;
    }
  }

  @Override
  public  String getTableName(){
    return tableName();
  }



  protected  Class getClassForTable() {
    return HYHomePageRecord.class;
  }


}
