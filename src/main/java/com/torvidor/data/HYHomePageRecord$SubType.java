/*
 * Holds one sub category's name and service operations; either field stays null when its JSON key
 * is absent.
 */
package com.torvidor.data;

public class    HYHomePageRecord$SubType
{
  public HYHomePageRecord$SubType(HYHomePageRecord parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecord parent;
  
  public String name;	//子分类名
  public HYServiceOpInfo[]  serviceOpInfos;
}
