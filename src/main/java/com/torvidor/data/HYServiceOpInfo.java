package com.torvidor.data;

/**
 * One life service of the city config ("srvs"); opType is "web" or an app-scheme type.
 */
public class HYServiceOpInfo {
  public String name;
  public String logo;
  public String opType;
  public String url;
}
