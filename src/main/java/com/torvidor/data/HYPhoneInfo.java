/*
 * Holds one phone number and its label; desc starts as a fixed default label and is replaced only
 * when the JSON supplies "desc".
 */
package com.torvidor.data;

public class  HYPhoneInfo {
  public String number;		//电话号码
  public String desc = "电话";     //名称，默认是“电话”
}
