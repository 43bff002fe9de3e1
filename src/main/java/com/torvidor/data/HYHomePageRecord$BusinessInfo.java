/*
 * Holds one business's name and optional phone, parsed from the record's hots or recommend
 * entries.
 */
package com.torvidor.data;

public class  HYHomePageRecord$BusinessInfo
{
  
  public HYHomePageRecord$BusinessInfo(HYHomePageRecord parent)
  {
    this.parent = parent;
  }
  
  final HYHomePageRecord parent;
  
  public String name;		//商家名称
  public String phone; //电话
}
