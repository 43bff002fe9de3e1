package com.torvidor.cachedata;

import com.tencent.mobileqq.persistence.Entity;

/**
 * A cached server answer (protobuf bytes) for a type, a city and the "|id|id" sub-category key.
 */
public class HYCacheRecord extends Entity
{
  // one day
  private static final long CACHE_LIFETIME = 86400000L;

  public int cache_type;
  public int cache_city_id;
  public String cache_sub_cat_id;
  public byte[] data;
  public long cacheTime;

  public void setCacheTime()
  {
    this.cacheTime = System.currentTimeMillis();
  }

  public boolean isTimeOld()
  {
    return System.currentTimeMillis() - this.cacheTime > CACHE_LIFETIME;
  }

  /**
   * Copies the data fields; the row id stays, so saving this record replaces its row.
   */
  public void copyFrom(HYCacheRecord other)
  {
    this.cache_type = other.cache_type;
    this.cache_city_id = other.cache_city_id;
    this.cache_sub_cat_id = other.cache_sub_cat_id;
    this.data = other.data;
    this.cacheTime = other.cacheTime;
  }
}
