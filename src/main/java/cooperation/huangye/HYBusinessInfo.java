package cooperation.huangye;

import com.tencent.mobileqq.pb.InvalidProtocolBufferMicroException;
import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.notColumn;
import com.tencent.mobileqq.persistence.unique;
import com.tencent.qphone.base.util.QLog;

import tencent.im.cs.huangye.citypages.citypages;

/**
 * A business of the yellow pages, stored one row per bId. Its phones and location are kept in the
 * row as the CityPagesInfo it was built from (pagesInfo) and rebuilt from it after a load.
 */
public class HYBusinessInfo extends Entity
{
  @unique
  public String bId;
  public String name;
  public String logoUrl;
  public int sub_cat_id;
  public String slogan;
  public String site;
  /**
   * Keyword of the nearby businesses of this kind; empty hides the nearby row.
   */
  public String topic;
  /**
   * True once the full record of the business was fetched.
   */
  public boolean hasDetail;
  public String pinyinAll;
  public String pinyinFirst;
  public byte[] pagesInfo;
  /**
   * Null or not empty.
   */
  @notColumn
  public HYPhoneInfo[] phone;
  @notColumn
  public HYLocationInfo locationInfo;
  /**
   * 0 is a business; the other values are the search screens' rows (1 divider, 2 clear history, 3
   * search on the network, 4 more of a category, 5 history entry).
   */
  @notColumn
  public int itemType;
  /**
   * Position of the home page category the business belongs to.
   */
  @notColumn
  public int categoryTypePosition;
  private boolean follow;

  public static class HYPhoneInfo
  {
    public String number;
    public String name;
  }

  public HYBusinessInfo()
  {
  }

  public HYBusinessInfo(citypages.CityPagesInfo info)
  {
    this.bId = info.id.get();
    this.name = info.name.get();
    this.logoUrl = info.logo.get();
    this.sub_cat_id = info.sub_cat_id.get();
    this.slogan = info.slogan.get();
    this.site = info.site.get();
    this.topic = info.topic.get();
    this.pagesInfo = info.toByteArray();
    setPhonesAndLocation(info);
  }

  private void setPhonesAndLocation(citypages.CityPagesInfo info)
  {
    if (info.tels.size() > 0) {
      this.phone = new HYPhoneInfo[info.tels.size()];
      for (int i = 0; i < info.tels.size(); i++) {
        citypages.TelInfo tel = (citypages.TelInfo)info.tels.get(i);
        this.phone[i] = new HYPhoneInfo();
        this.phone[i].number = tel.tel.get();
        this.phone[i].name = tel.telDesc.get();
      }
    }
    this.locationInfo = new HYLocationInfo();
    this.locationInfo.latitude = info.geo.lat.get();
    this.locationInfo.longitude = info.geo.lon.get();
    this.locationInfo.address = info.addr.get();
    this.locationInfo.distance = info.distance.get();
  }

  @Override
  protected void postRead()
  {
    if (this.pagesInfo == null) {
      return;
    }
    citypages.CityPagesInfo info = new citypages.CityPagesInfo();
    try {
      info.mergeFrom(this.pagesInfo);
      setPhonesAndLocation(info);
    } catch (InvalidProtocolBufferMicroException e) {
      QLog.e("HYBusinessInfo", 1, "read business failed. bId=" + this.bId + ", " + e);
    }
  }

  public boolean isFollow()
  {
    return this.follow;
  }

  public void setFollow(boolean follow)
  {
    this.follow = follow;
  }
}
