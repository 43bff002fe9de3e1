package com.torvidor.cachedata;

import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.unique;

/**
 * One city of the server's city list. A city id is stored once, so saving a refreshed list adds
 * only the new cities.
 */
public class HYCityInfo extends Entity
{
  @unique
  public int cityId;
  public String cityName;
  public boolean isHot;
  public String pinyinAll;
  public String pinyinFirst;
  // first letter of the spelling of each character
  public String pinyinSample;
}
