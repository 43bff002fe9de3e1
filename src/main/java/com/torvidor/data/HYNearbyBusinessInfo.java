/*
 * Copies a city-pages protobuf record into a plain holder of name, phone, category and location.
 */
package com.torvidor.data;

import cooperation.huangye.HYLocationInfo;

import tencent.im.cs.huangye.citypages.citypages;

public class HYNearbyBusinessInfo
{
  public String category;
  public HYLocationInfo location;
  public String name;
  public String telephone;
  
  /**
   * location must be assigned before calling, because update writes into it; with no phones,
   * telephone keeps its previous value.
   */
  public void update(citypages.CityPagesInfo pagesInfo)
  {
    this.name = pagesInfo.name.get();
    if (pagesInfo.tels.size() > 0) {
      this.telephone = ((citypages.TelInfo)pagesInfo.tels.get(0)).tel.get();
    }
    this.location.latitude = pagesInfo.geo.lat.get();
    this.location.longitude = pagesInfo.geo.lon.get();
    this.location.distance = pagesInfo.distance.get();
    this.location.address = pagesInfo.addr.get();
  }
}
