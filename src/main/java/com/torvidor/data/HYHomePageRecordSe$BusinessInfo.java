package com.torvidor.data;

/**
 * phones is null when "phone" is absent or empty. parent is fixed at construction.
 */
public class    HYHomePageRecordSe$BusinessInfo
{
  public HYHomePageRecordSe$BusinessInfo(HYHomePageRecordSe parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecordSe parent;
  
  public int subTypeId;
  public String id;
  public String name;
  public String logo;
  
  public HYPhoneInfo[] phones;
}
