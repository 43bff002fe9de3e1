package com.torvidor.data;

/**
 * After a successful parse, subIds is never null. nearby and nearbyIds are either both set or both
 * null.
 */
public class    HYHomePageRecordSe$SubType
{
  public HYHomePageRecordSe$SubType(HYHomePageRecordSe parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecordSe parent;
  
  public String name;	//子分类名
  public String nearby;
  public HYServiceOpInfo[]  serviceOpInfos;
  
  public HYHomePageRecordSe$SubId[] subIds;
  public int[] nearbyIds;
  public HYHomePageRecordSe$BusinessInfo[] hots;
}
