package com.torvidor.data;

/**
 * subTypes is null when the JSON category has no "subtypes", and findPosition then throws.
 */
public class    HYHomePageRecordSe$CategoryType
{
  
  public HYHomePageRecordSe$CategoryType(HYHomePageRecordSe parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecordSe parent;
  
  public String name;
  public String logo; //log;
  public String background; //分类背景色;
  public String color; //名字颜色;
  public HYHomePageRecordSe$SubType[] subTypes;
}
