package com.torvidor.cachedata;

import com.tencent.mobileqq.persistence.Entity;

/**
 * A cached server answer (protobuf bytes) for one business id.
 */
public class HYCacheInfoRecord extends Entity
{
  // one day
  private static final long CACHE_LIFETIME = 86400000L;

  public String businessId;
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
  public void copyFrom(HYCacheInfoRecord other)
  {
    this.businessId = other.businessId;
    this.data = other.data;
    this.cacheTime = other.cacheTime;
  }
}
