/*
 * Holds one business entry that can be filled from one of four sources, then reads its details
 * back from whichever source filled it. The setFrom methods copy the common fields (name, logo,
 * phones, category) and set isDefBusiness. The detail getters branch on that flag, reading the
 * kept HYBusinessRecord when it is true and the kept CityPagesInfo otherwise. Availability checks
 * use the app's cooperation-business map, unless a fixed override has been set.
 */
package com.torvidor.cachedata;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.data.HYBusinessRecord;
import com.torvidor.data.HYHomePageRecordSe;
import com.torvidor.data.HYPhoneInfo;
import com.torvidor.data.HYRecentRecord;

import java.util.Map;

import tencent.im.cs.huangye.citypages.citypages;

public class HYSampleBusiness
{
  public int businessId;
  public String category;
  public String logo;
  public String name;
  public HYPhoneInfo[] phones;
  public String seId;
  public String tel;
  public String telDesc;
  public int cityRank = -1;
  public HYBusinessRecord businessRecord;
  public citypages.CityPagesInfo cityPagesInfo;
  public boolean isDefBusiness;
  public String pinyinAll;
  public String pinyinFirst;
  public int itemType = 0;
  /**
   * Once setOverride runs, isAvailable returns overrideValue instead of doing the map lookup, and
   * no method here clears the flag.
   */
  private boolean hasOverride = false;
  private boolean overrideValue = false;

  /**
   * Neither businessRecord nor cityPagesInfo is null-checked, so the matching one must already be
   * set; the setters that call this assign it just before. Non-default entries yield the numeric
   * sub-category as text, e.g. 12 becomes "12".
   */
  private String getCategoryId()
  {
    if (this.isDefBusiness)
      return this.businessRecord.category;

    return Integer.toString(this.cityPagesInfo.sub_cat_id.get());
  }

  /**
   * Default entries already hold a readable name in category, falling back to the record's own.
   * Other entries hold a numeric id that is looked up through the category manager. A null or
   * non-numeric id makes parseInt throw NumberFormatException, which is swallowed, so the fixed
   * placeholder is returned.
   */
  public String getCategoryName(TorviDorAppInterface hyai)
  {
    String cat = "未知分类";

    if (this.isDefBusiness) {
      if (this.category != null)
        cat = this.category;
      else if (this.businessRecord != null) {
        cat = this.businessRecord.category;
      }
    } else {
      try {
        int i = Integer.parseInt(this.category);
        cat = hyai.getRecordProxy().getCategoryManager().findCategoryName(i);
      } catch (NumberFormatException e) {
      }
    }
    return cat;
  }

  /**
   * Null-tolerant wrapper: a null entry yields a fixed placeholder text instead of throwing.
   */
  public static String categoryNameOf(HYSampleBusiness hybusiness, TorviDorAppInterface hyai)
  {
    return hybusiness != null ? hybusiness.getCategoryName(hyai) : "值为空";
  }

  public static String nameOf(HYSampleBusiness hybusiness) {
    return hybusiness != null ? hybusiness.name : "值为空";
  }

  public static String toIdString(int convertIdToStringNum) {
    return "" + convertIdToStringNum;
  }

  /**
   * Gives null when the chosen source is absent or, for city pages, the field is unset.
   * setFromRecentRecord and setFromHomePageInfo store no source record, so getSlogan, getSite and
   * getAddress give null for such entries unless an earlier setter on the same object stored one.
   */
  public String getSlogan()
  {
    String ret = null;
    if (this.isDefBusiness) {
      if (this.businessRecord != null)
        ret = this.businessRecord.slogan;
    }
    else if ((this.cityPagesInfo != null) && (this.cityPagesInfo.slogan.has())) {
      ret = this.cityPagesInfo.slogan.get();
    }

    return ret;
  }

  public String getSite() {
    String ret = null;
    if (this.isDefBusiness) {
      if (this.businessRecord != null)
        ret = this.businessRecord.site;
    } else if ((this.cityPagesInfo != null) && (this.cityPagesInfo.site.has())) {
      ret = this.cityPagesInfo.site.get();
    }

    return ret;
  }

  public String getAddress() {
    String ret = null;
    if (this.isDefBusiness) {
      if (this.businessRecord != null)
        ret = this.businessRecord.address;
    } else if ((this.cityPagesInfo != null) && (this.cityPagesInfo.addr.has())) {
      ret = this.cityPagesInfo.addr.get();
    }

    return ret;
  }

  /**
   * Default entries turn a stored logo key into a URL through the handler, preferring the field
   * over the record's logo. Other entries already hold a full URL. If nothing matches, a fixed
   * placeholder string is returned rather than null.
   */
  public String getLogoUrl(TorviDorAppInterface hyai) {
    String ret = "http://null";
    if (this.isDefBusiness) {
      if (this.logo != null)
        ret = hyai.getHandler().getLogoUrl(this.logo);
      else if ((this.businessRecord != null) && (this.businessRecord.logo != null))
        ret = hyai.getHandler().getLogoUrl(this.businessRecord.logo);
    }
    else if (this.logo != null) {
      ret = this.logo;
    } else if (this.cityPagesInfo != null) {
      if (this.cityPagesInfo.logo.has())
        ret = this.cityPagesInfo.logo.get();
    }
    return ret;
  }

  /**
   * Only default entries go through the handler; city-page backgrounds are returned as stored.
   */
  public String getBigPicUrl(TorviDorAppInterface hyai)
  {
    String ret = null;
    if (this.isDefBusiness) {
      if ((this.businessRecord != null) && (this.businessRecord.bigpic != null))
        ret = hyai.getHandler().getPictureUrl(this.businessRecord.bigpic);
    }
    else if ((this.cityPagesInfo != null) && (this.cityPagesInfo.background.has())) {
      ret = this.cityPagesInfo.background.get();
    }

    return ret;
  }

  /**
   * Builds a one-element phones array from the record's single tel and telDesc. getCategoryId
   * reads businessRecord, so it must run after that field is assigned.
   */
  public void setFromBusinessRecord(HYBusinessRecord record) {
    this.isDefBusiness = true;
    this.businessId = record.businessId;
    this.name = record.name;
    this.logo = record.logo;
    this.pinyinAll = record.pinyinAll;
    this.pinyinFirst = record.pinyinFirst;
    this.businessRecord = record;
    this.phones = new HYPhoneInfo[1];
    this.phones[0] = new HYPhoneInfo();
    this.phones[0].desc = record.telDesc;
    this.phones[0].number = record.tel;
    this.telDesc = record.telDesc;
    this.tel = record.tel;
    this.category = getCategoryId();
    this.itemType = record.itemType;
  }

  /**
   * Phones, tel and telDesc change only when tels is non-empty, so an empty list leaves earlier
   * values in place. getCategoryId reads cityPagesInfo, so it must be assigned first.
   */
  public void setFromCityPages(citypages.CityPagesInfo info) {
    this.isDefBusiness = false;
    this.seId = info.id.get();
    this.name = info.name.get();
    this.logo = info.logo.get();
    if (info.tels.size() > 0) {
      this.phones = new HYPhoneInfo[info.tels.size()];
      for (int i = 0; i < info.tels.size(); i++) {
        this.phones[i] = new HYPhoneInfo();
        this.phones[i].desc = ((citypages.TelInfo)info.tels.get(i)).telDesc.get();
        this.phones[i].number = ((citypages.TelInfo)info.tels.get(i)).tel.get();
      }
      this.tel = ((citypages.TelInfo)info.tels.get(0)).tel.get();
      this.telDesc = ((citypages.TelInfo)info.tels.get(0)).telDesc.get();
    }
    this.cityPagesInfo = info;
    this.category = getCategoryId();
  }

  /**
   * Copies only summary fields and leaves businessRecord, cityPagesInfo and phones unchanged.
   */
  public void setFromRecentRecord(HYRecentRecord record) {
    this.isDefBusiness = record.isDefBusiness;
    this.businessId = record.businessId;
    this.seId = record.businessSeId;
    this.name = record.name;
    this.telDesc = record.telDesc;
    this.tel = record.tel;
    this.logo = record.logo;
    this.category = record.category;
  }

  public void setFromHomePageInfo(HYHomePageRecordSe.BusinessInfo info) {
    this.isDefBusiness = false;
    this.seId = info.seId;
    this.name = info.name;
    // The id becomes text, e.g. 7 gives "7", which getCategoryName later parses back to look up
    // the name.
    this.category = toIdString(info.categoryId);
    if (info.phones.length > 0) {
      this.phones = new HYPhoneInfo[info.phones.length];
      for (int i = 0; i < info.phones.length; i++) {
        this.phones[i] = new HYPhoneInfo();
        this.phones[i].desc = info.phones[i].desc;
        this.phones[i].number = info.phones[i].number;
      }
      this.tel = info.phones[0].number;
      this.telDesc = info.phones[0].desc;
    }
    this.logo = info.logo;
  }

  public boolean isSupportedBusiness(TorviDorAppInterface hyai)
  {
    // When seId is not registered, name must be non-null because equals is called on it.
    return isRegistered(hyai, this.seId) || this.name.equals("圆通速递");
  }

  /**
   * A map entry for seId wins. Otherwise one specific business name gets a fixed number, and every
   * other entry gets "0".
   */
  public String getServicePhone(TorviDorAppInterface hyai) {
    Map cooperationBusiness = hyai.getRecordProxy().getCooperationBusinessMap();
    String phoneNumber = "0";
    if ((cooperationBusiness != null) && (cooperationBusiness.containsKey(this.seId)))
      phoneNumber = (String)cooperationBusiness.get(this.seId);
    else if (this.name.equals("圆通速递"))
      phoneNumber = "800095554";
    return phoneNumber;
  }

  public boolean isAvailable(TorviDorAppInterface hyai) {
    if (this.hasOverride) {
      return this.overrideValue;
    }
    return isSupportedBusiness(hyai);
  }

  public void setOverride(boolean override) {
    this.hasOverride = true;
    this.overrideValue = override;
  }

  /**
   * A null seId is never registered. One fixed id always is, without consulting the map. Any other
   * id counts only if it is a key of the cooperation map.
   */
  public static boolean isRegistered(TorviDorAppInterface hyai, String seid)
  {
    boolean registered;
    if (seid == null) {
      registered = false;
    } else if (seid.equals("f163cc556b0f965047096b34495786d8620afdec")) {
      registered = true;
    } else {
      Map cooperationBusiness = hyai.getRecordProxy().getCooperationBusinessMap();
      registered = (cooperationBusiness != null) && (cooperationBusiness.containsKey(seid));
    }

    return registered;
  }
}
