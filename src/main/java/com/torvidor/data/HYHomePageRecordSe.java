/*
 * Stores one city's home page JSON and version, and turns it into categories, sub types, hot and
 * recommended businesses and service operations. postRead runs praseJson on strContent after each
 * read and clears the parsed arrays if that fails. findPosition and findCategoryName search the
 * parsed tree by sub id, and getCategoryByPosition accepts findPosition's -1 result. The
 * two-argument praseJson also converts every parsed business into an HYBusinessInfo through
 * addShops. The lookups need a successful parse first, because they walk mCategorys directly.
 */
package com.torvidor.data;

import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.notColumn;
import com.tencent.mobileqq.persistence.unique;

import cooperation.huangye.HYBusinessInfo;

import java.util.List;

import tencent.im.cs.huangye.citypages.citypages;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYHomePageRecordSe extends Entity{
  
  public static String tableName(){
    return "mr_torvidor_homepage_se";
  }
  
  // one row per city, so saving a downloaded record replaces the city's old one
  @unique
  public int cityId; 
  public String version;
  public String strContent;
  //非持久化解析的内容
  @notColumn
  public HYHomePageRecordSe$CategoryType[] mCategorys;
  @notColumn
  public HYHomePageRecordSe$BusinessInfo[] mHots;
  @notColumn
  public HYHomePageRecordSe$BusinessInfo[] mRecommends;
  @notColumn
  public HYServiceOpInfo[] mServiceOpInfos;

  /**
   * Returns the index in mCategorys of the first category whose sub types contain subId, or -1 if
   * none does. For categories [A with sub ids 5 and 7, B with sub id 9], subId 9 gives 1 and subId
   * 4 gives -1. mCategorys and every category's subTypes must be non-null; praseJson leaves
   * subTypes null for a category without a subtypes array.
   */
  public int findPosition(int subId)
  {
    for(int i=0;i<mCategorys.length;i++)
    {
      HYHomePageRecordSe$CategoryType type = mCategorys[i];
      for(int j=0;j<type.subTypes.length;j++)
      {
        HYHomePageRecordSe$SubType subTye = type.subTypes[j];
        // subIds is set for every sub type that praseJson builds, because "subids" is a required
        // key.
        for(int k=0;k<subTye.subIds.length;k++)
        {
          HYHomePageRecordSe$SubId aId = subTye.subIds[k];
          if(aId.subId == subId)
          {
            return i;
          }
        }
      }
    }
    return -1;
  }

  /**
   * The category at position p of mCategorys, or null when p is outside it (e.g. -1).
   */
  public HYHomePageRecordSe$CategoryType getCategoryByPosition(int p)
  {
    return (mCategorys != null && p >= 0 && p < mCategorys.length) ? mCategorys[p] : null;
  }

  /**
   * Uses the same search as findPosition, but returns the name of the matching sub type rather
   * than of its category. When no sub id matches, it returns a fixed fallback label instead of
   * null.
   */
  public String findCategoryName(int subId)
  {
    for(int i=0;i<mCategorys.length;i++)
    {
      HYHomePageRecordSe$CategoryType type = mCategorys[i];
      for(int j=0;j<type.subTypes.length;j++)
      {
        HYHomePageRecordSe$SubType subTye = type.subTypes[j];
        for(int k=0;k<subTye.subIds.length;k++)
        {
          HYHomePageRecordSe$SubId aId = subTye.subIds[k];
          if(aId.subId == subId)
          {
            return subTye.name;
          }
        }
      }
    }
    return "未知分类";
  }

  //持久化读的后处理
  @Override
  protected void postRead() {
    // isTrue is forced to false when strContent is null, so a row without content ends with null
    // arrays.
    boolean isTrue = true;
    if(strContent!=null){
      isTrue = praseJson(strContent);
    }
    else
    {
      isTrue = false;
    }
    // Clearing here discards arrays that a failed parse may have left partly filled.
    if(!isTrue){
      mCategorys = null;
      mHots = null;
      mRecommends = null;
      mServiceOpInfos = null;
    }
  }

  @Override
  public String getTableName() {
      return tableName();
  }

  @Override
  protected Class getClassForTable() {
      return HYHomePageRecordSe.class;
  }

  /**
   * Besides the top-level "types", "hots" and "recommend", each sub type needs "name" and a
   * "subids" array whose entries carry an integer "subid". Each business needs "id", an integer
   * "subtypeid" and "name". Any missing required key throws; the exception is caught and the
   * method returns false, with the arrays partly built.
   */
  public boolean praseJson(String data_json){
    boolean bResult = false;
    try{
      JSONObject json = new JSONObject(data_json);
      JSONArray jsonSrvs = null;
      JSONArray jsonTypes;
      JSONArray jsonHots;
      JSONArray jsonRecommend;

      if(json.has("srvs")){
        jsonSrvs = json.getJSONArray("srvs");
      }
      jsonTypes = json.getJSONArray("types");
      jsonHots = json.getJSONArray("hots");
      jsonRecommend = json.getJSONArray("recommend");

      if(jsonSrvs!=null){
        mServiceOpInfos = HYJsonHelper.parseServiceOpInfos(jsonSrvs);
      }

      mCategorys = new HYHomePageRecordSe$CategoryType[jsonTypes.length()];

      for(int i=0;i<jsonTypes.length();++i){
        JSONObject object = jsonTypes.getJSONObject(i);
        HYHomePageRecordSe$CategoryType type = mCategorys[i] = new HYHomePageRecordSe$CategoryType(this);
        type.name = object.getString("name");

        if(object.has("log")){
          type.logo = object.getString("log");
        }
        if(object.has("background")){
          type.background = object.getString("background");
        }
        if(object.has("color")){
          type.color = object.getString("color");
        }
        // Without "subtypes", the category's subTypes stays null.
        if(object.has("subtypes")){
          JSONArray jsonSubTypes = object.getJSONArray("subtypes");

          type.subTypes = new HYHomePageRecordSe$SubType[jsonSubTypes.length()];
          for(int j=0;j<jsonSubTypes.length();++j){
            JSONObject typeobj = jsonSubTypes.getJSONObject(j);
            type.subTypes[j] = new HYHomePageRecordSe$SubType(this);
            type.subTypes[j].name = typeobj.getString("name");

            if(typeobj.has("srvs")){
              JSONArray subTypeSrvs = typeobj.getJSONArray("srvs");
              type.subTypes[j].serviceOpInfos = HYJsonHelper.parseServiceOpInfos(subTypeSrvs);
            }
            JSONArray jsonsubids = typeobj.getJSONArray("subids");
            type.subTypes[j].subIds = new HYHomePageRecordSe$SubId[jsonsubids.length()];
            for(int k=0;k<jsonsubids.length();++k){
              JSONObject jsonsubid = jsonsubids.getJSONObject(k);

              type.subTypes[j].subIds[k] = new HYHomePageRecordSe$SubId(this);

              type.subTypes[j].subIds[k].subId= jsonsubid.getInt("subid");

              // reqCount stays 0 when "reqcount" is absent.
              if(jsonsubid.has("reqcount")){
                type.subTypes[j].subIds[k].reqCount= jsonsubid.getInt("reqcount");
              }
            }

            // nearby and nearbyIds are set only when both keys are present; if only one is
            // present, both fields stay null.
            if(typeobj.has("nearby") && typeobj.has("nearbyids")){
              type.subTypes[j].nearby = typeobj.getString("nearby");
              JSONArray aNearbyids = typeobj.getJSONArray("nearbyids");
              type.subTypes[j].nearbyIds = new int[aNearbyids.length()];
              for(int k=0;k<aNearbyids.length();++k){
                type.subTypes[j].nearbyIds[k] = aNearbyids.getInt(k);
              }
            }

            if(typeobj.has("hots")){
              JSONArray aHots = typeobj.getJSONArray("hots");
              type.subTypes[j].hots = new HYHomePageRecordSe$BusinessInfo[aHots.length()];
              for(int k=0;k<aHots.length();++k){
                JSONObject hotObject = aHots.getJSONObject(k);
                HYHomePageRecordSe$BusinessInfo hot = type.subTypes[j].hots[k] = new HYHomePageRecordSe$BusinessInfo(this);
                hot.id = hotObject.getString("id");
                hot.subTypeId = hotObject.getInt("subtypeid");

                hot.name = hotObject.getString("name");
                if(hotObject.has("phone")){
                  JSONArray jsonPhones =  hotObject.getJSONArray("phone");
                  // An empty phone array leaves phones null rather than a zero-length array, which
                  // is why addShops only checks for null.
                  if(jsonPhones.length()>0){
                    hot.phones = new HYPhoneInfo[jsonPhones.length()];
                    for(int p=0;p<jsonPhones.length();++p){
                      JSONObject phoneObject = jsonPhones.getJSONObject(p);
                      hot.phones[p] = new HYPhoneInfo();
                      hot.phones[p].number = phoneObject.getString("number");
                      // Without "desc", the phone keeps HYPhoneInfo's default label.
                      if(phoneObject.has("desc")){
                        hot.phones[p].desc = phoneObject.getString("desc");
                      }
                    }
                  }
                }

                if(hotObject.has("logo")){
                  hot.logo = hotObject.getString("logo");
                }
              }
            }
          }
        }
      }


      // Top-level hots and recommend entries use the same business layout as the sub type hots
      // above.
      mHots = new HYHomePageRecordSe$BusinessInfo[jsonHots.length()];
      for(int i=0;i<jsonHots.length();++i){
        JSONObject object = jsonHots.getJSONObject(i);
        HYHomePageRecordSe$BusinessInfo hot = mHots[i] = new HYHomePageRecordSe$BusinessInfo(this);
        hot.id = object.getString("id");
        hot.subTypeId = object.getInt("subtypeid");

        hot.name = object.getString("name");
        if(object.has("phone")){
          JSONArray jsonPhones = object.getJSONArray("phone");
          if(jsonPhones.length()>0){
            hot.phones = new HYPhoneInfo[jsonPhones.length()];
            for(int p=0;p<jsonPhones.length();++p){
              JSONObject phoneObject = jsonPhones.getJSONObject(p);
              hot.phones[p] = new HYPhoneInfo();
              hot.phones[p].number = phoneObject.getString("number");
              if(phoneObject.has("desc")){
                hot.phones[p].desc = phoneObject.getString("desc");
              }
            }
          }
        }

        if(object.has("logo")){
          hot.logo = object.getString("logo");
        }
      }
      mRecommends = new HYHomePageRecordSe$BusinessInfo[jsonRecommend.length()];
      for(int i=0;i<jsonRecommend.length();++i){
        JSONObject object = jsonRecommend.getJSONObject(i);
        HYHomePageRecordSe$BusinessInfo recommend = mRecommends[i] = new HYHomePageRecordSe$BusinessInfo(this);
        recommend.id = object.getString("id");
        recommend.subTypeId = object.getInt("subtypeid");

        recommend.name = object.getString("name");
        if(object.has("phone")){
          JSONArray jsonPhones = object.getJSONArray("phone");
          if(jsonPhones.length()>0){
            recommend.phones = new HYPhoneInfo[jsonPhones.length()];
            for(int p=0;p<jsonPhones.length();++p){
              JSONObject phoneObject = jsonPhones.getJSONObject(p);
              recommend.phones[p] = new HYPhoneInfo();
              recommend.phones[p].number = phoneObject.getString("number");
              if(phoneObject.has("desc")){
                recommend.phones[p].desc = phoneObject.getString("desc");
              }
            }
          }
        }
        if(object.has("logo")){
          recommend.logo = object.getString("logo");
        }

      }
      // Reached only if every required key was present and well formed.
      bResult = true;
    }catch(Exception e){
      e.printStackTrace();
    }
    return bResult;
  }

  /**
   * Parses like praseJson(String) and, on success, adds every business of "hots", "recommend" and
   * the sub types' "hots" to shops as a business row.
   */
  public boolean praseJson(String data_json, List shops){
    // When the parse fails, nothing is added to shops.
    if(!praseJson(data_json)){
      return false;
    }
    // Businesses are appended in this order: top-level hots, then recommend, then each sub type's
    // hots, category by category. A business listed in several places is added once per listing.
    addShops(mHots, shops);
    addShops(mRecommends, shops);
    // mCategorys is non-null here, because a successful parse always assigns it.
    for(HYHomePageRecordSe$CategoryType type : mCategorys){
      if(type.subTypes != null){
        for(HYHomePageRecordSe$SubType subType : type.subTypes){
          addShops(subType.hots, shops);
        }
      }
    }
    return true;
  }

  // Built through a CityPagesInfo, which is what a business row keeps its phones in.
  private static void addShops(HYHomePageRecordSe$BusinessInfo[] infos, List shops){
    // A null array, as for a sub type without hots, adds nothing.
    if(infos == null){
      return;
    }
    for(HYHomePageRecordSe$BusinessInfo info : infos){
      // Each business gets its own CityPagesInfo carrying id, name, sub category id, the logo when
      // present and one TelInfo per phone, in phone order.
      citypages.CityPagesInfo pagesInfo = new citypages.CityPagesInfo();
      pagesInfo.id.set(info.id);
      pagesInfo.name.set(info.name);
      pagesInfo.sub_cat_id.set(info.subTypeId);
      if(info.logo != null){
        pagesInfo.logo.set(info.logo);
      }
      if(info.phones != null){
        for(HYPhoneInfo phone : info.phones){
          citypages.TelInfo tel = new citypages.TelInfo();
          tel.tel.set(phone.number);
          // desc is never null here: it holds either the JSON "desc" or HYPhoneInfo's default
          // label.
          tel.telDesc.set(phone.desc);
          pagesInfo.tels.add(tel);
        }
      }
      shops.add(new HYBusinessInfo(pagesInfo));
    }
  }
}
