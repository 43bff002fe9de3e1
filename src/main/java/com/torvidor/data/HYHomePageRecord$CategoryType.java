/*
 * Holds one home page category as built by HYHomePageRecord.praseJson; subTypes stays null when
 * the JSON entry has no subtypes array.
 */
package com.torvidor.data;

public class    HYHomePageRecord$CategoryType
{
  
  public HYHomePageRecord$CategoryType(HYHomePageRecord parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecord parent;
  
  public String name;
  public String logo; //log;
  public String background; //分类背景色;
  public String color; //名字颜色;
  public HYHomePageRecord$SubType[] subTypes;
}
