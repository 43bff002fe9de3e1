/*
 * A plain holder of eleven string fields for one report event; it has no behaviour, and any field
 * left unset stays null.
 */
package com.torvidor.utils;

/**
 * One usage report event; QualityReportUtil.reportQuality sends it.
 */
public class ReportItem
{
  public String page;
  public String module;
  public String subModule;
  public String action;
  public String subAction;
  public String category;
  public String businessName;
  public String serviceName;
  public String city;
  public String target;
  public String extra;
}
