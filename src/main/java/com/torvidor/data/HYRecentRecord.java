/*
 * Stores one recently used business for a user in its own table, filled from a sample business and
 * able to resolve its logo URL.
 */
package com.torvidor.data;

import com.torvidor.app.TorviDorAppInterface;
import com.torvidor.cachedata.HYSampleBusiness;
import com.tencent.mobileqq.persistence.Entity;

public class HYRecentRecord extends Entity {

  public static String tableName() {
    return "mr_torvidor_recent";
  }

  public static final String RECENT_TYPE_USE = "recent_type_use";

  private static final String TAG = "HYRecentRecord";
  public String uin;
  public int businessId;
  public String businessSeId;

  public String name;
  public String telDesc;
  public String tel;
  public String logo;
  public boolean isDefBusiness = true;
  public String category;

  public String recentType;
  public String phoneNumber;
  public boolean isCooperation = false;

  /**
   * Copies only the business fields; uin, recentType, phoneNumber and isCooperation must be set
   * separately.
   */
  public void copyFromSample(HYSampleBusiness sambus) {
    businessId = sambus.businessId;
    businessSeId = sambus.businessSeId;
    name = sambus.name;
    telDesc = sambus.telDesc;
    tel = sambus.tel;
    logo = sambus.logo;
    isDefBusiness = sambus.isDefBusiness;
    category = sambus.category;
  }

  /**
   * When isDefBusiness is true, the stored logo is resolved through the app's logo manager, and a
   * null logo gives an empty string. Otherwise logo is returned unchanged and may be null.
   */
  public String getLogoUrl(TorviDorAppInterface app){
    if (isDefBusiness) {
      return logo == null ? "" : app.getLogoManager().getLogoUrl(logo);
    }
    return logo;
  }

  @Override
  public  String getTableName(){
    return tableName();
  }
}
