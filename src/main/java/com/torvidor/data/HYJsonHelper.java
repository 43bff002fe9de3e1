/*
 * Converts a JSON array of service operations into an HYServiceOpInfo array, copying name, logo,
 * optype and url for each entry when present.
 */
package com.torvidor.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class  HYJsonHelper {

  /**
   * Returns null for a null or empty input; otherwise it returns one entry per element parsed
   * before any failure. A JSONException, for example from an element that is not an object, ends
   * the loop, and the elements already parsed are still returned. So a bad third element yields a
   * two-entry array.
   */
  public static HYServiceOpInfo[] parseServiceOpInfos(JSONArray jsonSrvs) {
    HYServiceOpInfo[] result = null;
    if (jsonSrvs  != null) {
      ArrayList lstSrvOps = new ArrayList();
      int i;
      try {
        for (i = 0; i < jsonSrvs.length(); i++) {

          JSONObject objSrvOp = jsonSrvs.getJSONObject(i);
          if (objSrvOp == null) {
            continue;
          }


          //解析服务操作
          HYServiceOpInfo srvOpInfo = new HYServiceOpInfo();
          if (objSrvOp.has("name")) {
            srvOpInfo.name = objSrvOp.getString("name");

          }
          if (objSrvOp.has("logo")) {
            srvOpInfo.logo = objSrvOp.getString("logo");

          }
          if (objSrvOp.has("optype")) {
            srvOpInfo.opType = objSrvOp.getString("optype");

          }
          if (objSrvOp.has("url")) {
            srvOpInfo.url = objSrvOp.getString("url");

          }
          lstSrvOps.add(srvOpInfo);

        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
      // srvOp信息集合
      if (lstSrvOps.size() > 0) {
        result = new HYServiceOpInfo[lstSrvOps.size()];
        for (i = 0; i < lstSrvOps.size(); i++) {
          result[i] = (HYServiceOpInfo) lstSrvOps.get(i);
        }
      } else {
        result = null;
      }

    }
    return result;
  }
}
