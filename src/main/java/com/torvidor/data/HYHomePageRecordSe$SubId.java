package com.torvidor.data;

/**
 * reqCount is 0 when the JSON item has no "reqcount".
 */
public class    HYHomePageRecordSe$SubId
{
  public HYHomePageRecordSe$SubId(HYHomePageRecordSe parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecordSe parent;

  public int subId;
  public int reqCount;
}
