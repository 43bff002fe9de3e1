// Back-end replacement: a stand-in for the plug-in's server (not the product's server). It serves the
// configuration JSON, the city data files, placeholder images and the five CityPagesSvc commands from its own
// small data set (stubs/backend/data.json).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.json.JSONArray;
import org.json.JSONObject;

import tencent.im.cs.huangye.citypages.citypages;

/**
 * HTTP server on 127.0.0.1 (base URL = baseUrl()):
 *   GET  /config                              configuration JSON; cdn_site = base + "/cdn", feedback on /web
 *   GET  /ivr                                 voice-call numbers: JSON {"<voice number>":"<business id>"}
 *   GET  /cdn/cityconfigs/<id>/<ver>/<name>   city data file: JSON, raw-deflated, encoded as YellowPagesEncryption reads it
 *   GET  /cdn/file3/<ver>/image/<name>        placeholder PNG ("@3x" names: three times the size)
 *   GET  /logo/<id>.png                       business logo (placeholder PNG)
 *   GET  /web/<path>?<query>                  small HTML page (life services, feedback, business sites)
 *   POST /cmd/CityPagesSvc.<Req...>           raw request protobuf in, raw response protobuf out
 * Settings: system property backend.port (default 0 = any free port), backend.data (default stubs/backend/data.json).
 */
public class BackendServer
{
  private HttpServer server;
  private String base;
  private JSONObject data;
  private final Map<String, byte[]> cityFiles = new HashMap<String, byte[]>();
  private final Map<String, JSONObject> businesses = new HashMap<String, JSONObject>();

  public synchronized void start() throws IOException
  {
    String text = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"))), StandardCharsets.UTF_8);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("backend.port", 0)), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort();
    try {
      data = new JSONObject(text.replace("$BASE", base));
      JSONArray list = data.getJSONArray("businesses");
      for (int i = 0; i < list.length(); i++) {
        businesses.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
      }
      JSONObject homes = data.getJSONObject("homes");
      for (Iterator<String> ids = homes.keys(); ids.hasNext(); ) {
        String id = ids.next();
        cityFiles.put(id, encode(cityJson(homes.getJSONObject(id)).getBytes(StandardCharsets.UTF_8)));
      }
    } catch (Exception e) {
      throw new IOException(e);
    }
    server.createContext("/", this::serve);
    server.start();
  }

  public synchronized void stop()
  {
    if (server != null) {
      server.stop(0);
      server = null;
    }
  }

  public String baseUrl()
  {
    return base;
  }

  private void serve(HttpExchange exchange) throws IOException
  {
    String path = exchange.getRequestURI().getPath();
    String[] part = path.substring(1).split("/");
    byte[] out = null;
    String type = "image/png";
    try {
      if (path.equals("/config")) {
        out = configJson().getBytes(StandardCharsets.UTF_8);
        type = "application/json; charset=utf-8";
      } else if (path.equals("/ivr")) {
        out = ivrJson().getBytes(StandardCharsets.UTF_8);
        type = "application/json; charset=utf-8";
      } else if (path.startsWith("/cdn/cityconfigs/") && part.length == 5) {
        if (part[3].equals(data.getString("version")) && part[4].equals("city_" + part[2] + ".bin")) {
          out = cityFiles.get(part[2]);
        }
        type = "application/octet-stream";
      } else if (path.startsWith("/cdn/file3/") && part.length == 5 && part[3].equals("image")) {
        int size = part[4].contains("@3x") ? 144 : 48;
        out = png(part[4].replace("@3x", ""), size, size);
      } else if (path.startsWith("/logo/") && part.length == 2) {
        out = png(path, 96, 96);
      } else if (path.startsWith("/web/")) {
        out = ("<html><body><h3>" + path.substring(5) + "</h3><p>" + exchange.getRequestURI().getRawQuery() + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        type = "text/html; charset=utf-8";
      } else if (path.startsWith("/cmd/") && exchange.getRequestMethod().equals("POST")) {
        out = command(path.substring(5), exchange.getRequestBody().readAllBytes());
        type = "application/octet-stream";
      }
    } catch (Exception e) {
      e.printStackTrace();
      exchange.sendResponseHeaders(500, -1);
      exchange.close();
      return;
    }
    if (out == null) {
      exchange.sendResponseHeaders(404, -1);
    } else {
      exchange.getResponseHeaders().set("Content-Type", type);
      exchange.sendResponseHeaders(200, out.length);
      exchange.getResponseBody().write(out);
    }
    exchange.close();
  }

  private String ivrJson() throws Exception
  {
    JSONObject map = new JSONObject();
    for (JSONObject business : businesses.values()) {
      if (business.has("voice")) {
        map.put(business.getString("voice"), business.getString("id"));
      }
    }
    return map.toString();
  }

  private String configJson() throws Exception
  {
    JSONObject cityConfigs = new JSONObject();
    for (Map.Entry<String, byte[]> file : cityFiles.entrySet()) {
      cityConfigs.put(file.getKey(), new JSONObject().put("name", "city_" + file.getKey() + ".bin").put("ver", data.getString("version"))
          .put("hash", md5(file.getValue())).put("key", "").put("xor", 0));
    }
    return new JSONObject().put("cdn_site", base + "/cdn").put("feedback", base + "/web/feedback?from=yp")
        .put("file3", new JSONObject().put("name", "images").put("ver", data.getString("version")).put("hash", "").put("key", "").put("xor", 0))
        .put("cityconfigs", cityConfigs).toString();
  }

  /** The city file's JSON: a home of data.json with its business ids replaced by business objects. */
  private String cityJson(JSONObject home) throws Exception
  {
    JSONObject json = new JSONObject(home.toString());
    json.put("hots", homeBusinesses(json.getJSONArray("hots")));
    json.put("recommend", homeBusinesses(json.getJSONArray("recommend")));
    JSONArray types = json.getJSONArray("types");
    for (int i = 0; i < types.length(); i++) {
      JSONArray subTypes = types.getJSONObject(i).getJSONArray("subtypes");
      for (int j = 0; j < subTypes.length(); j++) {
        if (subTypes.getJSONObject(j).has("hots")) {
          subTypes.getJSONObject(j).put("hots", homeBusinesses(subTypes.getJSONObject(j).getJSONArray("hots")));
        }
      }
    }
    return json.toString();
  }

  private JSONArray homeBusinesses(JSONArray ids) throws Exception
  {
    JSONArray list = new JSONArray();
    for (int i = 0; i < ids.length(); i++) {
      JSONObject business = businesses.get(ids.getString(i));
      JSONArray phones = new JSONArray();
      JSONArray tels = business.getJSONArray("tels");
      for (int t = 0; t < tels.length(); t++) {
        phones.put(new JSONObject().put("number", tels.getJSONArray(t).getString(0)).put("desc", tels.getJSONArray(t).getString(1)));
      }
      list.put(new JSONObject().put("id", business.getString("id")).put("subtypeid", business.getInt("sub")).put("name", business.getString("name"))
          .put("phone", phones).put("logo", base + "/logo/" + business.getString("id") + ".png"));
    }
    return list;
  }

  private byte[] command(String cmd, byte[] body) throws Exception
  {
    if (cmd.equals("CityPagesSvc.ReqGetCityList")) {
      citypages.ReqGetCityList req = new citypages.ReqGetCityList();
      req.mergeFrom(body);
      citypages.RespGetCityList resp = new citypages.RespGetCityList();
      header(resp.header, 0, "ok");
      resp.sig.set(data.getString("sig"));
      if (!req.sig.get().equals(data.getString("sig"))) {
        JSONArray cities = data.getJSONArray("cities");
        for (int i = 0; i < cities.length(); i++) {
          citypages.CityInfo city = new citypages.CityInfo();
          city.id.set(cities.getJSONObject(i).getInt("id"));
          city.name.set(cities.getJSONObject(i).getString("name"));
          city.hot.set(cities.getJSONObject(i).getInt("hot"));
          resp.cities.add(city);
        }
      }
      return resp.toByteArray();
    }
    if (cmd.equals("CityPagesSvc.ReqGetCityPagesByCat")) {
      citypages.ReqGetCityPagesByCat req = new citypages.ReqGetCityPagesByCat();
      req.mergeFrom(body);
      citypages.RespGetCityPagesByCat resp = new citypages.RespGetCityPagesByCat();
      if (checkCity(resp.header, req.city_id.get())) {
        for (citypages.SubCatReq sub : req.sub_cat_reqs.get()) {
          List<Integer> ids = new ArrayList<Integer>();
          ids.add(sub.id.get());
          for (JSONObject business : select(req.city_id.get(), true, ids, null, sub.offset.get(), sub.count.get())) {
            resp.busi_infos.add(info(business, false));
          }
        }
      }
      return resp.toByteArray();
    }
    if (cmd.equals("CityPagesSvc.ReqSearchBusiness")) {
      citypages.ReqSearchBusiness req = new citypages.ReqSearchBusiness();
      req.mergeFrom(body);
      citypages.RespSearchBusiness resp = new citypages.RespSearchBusiness();
      if (checkCity(resp.header, req.city_id.get())) {
        for (JSONObject business : select(req.city_id.get(), true, req.sub_cat_ids.get(), req.keyword.get(), req.offset.get(), req.count.get())) {
          resp.infos.add(info(business, false));
        }
      }
      return resp.toByteArray();
    }
    if (cmd.equals("CityPagesSvc.ReqGetCityPagesByBusinessId")) {
      citypages.ReqGetCityPagesByBusinessId req = new citypages.ReqGetCityPagesByBusinessId();
      req.mergeFrom(body);
      citypages.RespGetCityPagesByBusinessId resp = new citypages.RespGetCityPagesByBusinessId();
      JSONObject business = businesses.get(req.shop_id.get());
      if (business == null) {
        header(resp.header, 1, "unknown business " + req.shop_id.get());
      } else {
        header(resp.header, 0, "ok");
        resp.info.set(info(business, true));
      }
      return resp.toByteArray();
    }
    if (cmd.equals("CityPagesSvc.ReqGetNeighborBusiness")) {
      citypages.ReqGetNeighborBusiness req = new citypages.ReqGetNeighborBusiness();
      req.mergeFrom(body);
      citypages.RespGetNeighborBusiness resp = new citypages.RespGetNeighborBusiness();
      if (!req.geo.has()) {
        header(resp.header, 1, "no position");
      } else if (checkCity(resp.header, req.city_id.get())) {
        List<Integer> ids = new ArrayList<Integer>(req.sub_cat_ids.get());
        if (ids.isEmpty() && req.sub_cat_id.has()) {
          ids.add(req.sub_cat_id.get());
        }
        Map<JSONObject, Long> distances = new HashMap<JSONObject, Long>();
        List<JSONObject> found = select(req.city_id.get(), false, ids, req.keyword.get(), 0, 0);
        for (JSONObject business : found) {
          distances.put(business, distance(req.geo.lat.get(), req.geo.lon.get(), business.getInt("lat"), business.getInt("lon")));
        }
        found.sort(Comparator.comparing(distances::get));
        int count = req.count.get() > 0 ? req.count.get() : found.size();
        for (JSONObject business : found.subList(Math.min(req.offset.get(), found.size()), Math.min(req.offset.get() + count, found.size()))) {
          citypages.CityPagesInfo info = info(business, false);
          info.distance.set(String.valueOf(distances.get(business)));
          resp.infos.add(info);
        }
      }
      return resp.toByteArray();
    }
    return null;
  }

  private static void header(citypages.RespHeader header, int result, String desc)
  {
    header.result.set(result);
    header.desc.set(desc);
  }

  private boolean checkCity(citypages.RespHeader header, int cityId) throws Exception
  {
    JSONArray cities = data.getJSONArray("cities");
    for (int i = 0; i < cities.length(); i++) {
      if (cities.getJSONObject(i).getInt("id") == cityId) {
        header(header, 0, "ok");
        return true;
      }
    }
    header(header, 1, "unknown city " + cityId);
    return false;
  }

  /**
   * Businesses of the city (with nationwide ones if asked) whose sub-category is among subIds (all when empty)
   * and whose name or address contains the keyword (all when empty), in data order, from offset, at most count (0 = all).
   */
  private List<JSONObject> select(int cityId, boolean nationwide, List<Integer> subIds, String keyword, int offset, int count) throws Exception
  {
    List<JSONObject> found = new ArrayList<JSONObject>();
    JSONArray list = data.getJSONArray("businesses");
    for (int i = 0; i < list.length(); i++) {
      JSONObject business = list.getJSONObject(i);
      int city = business.getInt("city");
      if ((city == cityId || (nationwide && city == 0)) && (subIds.isEmpty() || subIds.contains(business.getInt("sub")))
          && (keyword == null || keyword.length() == 0 || (business.getString("name") + " " + business.getString("addr")).toLowerCase().contains(keyword.toLowerCase()))) {
        found.add(business);
      }
    }
    int end = count > 0 ? Math.min(offset + count, found.size()) : found.size();
    return offset >= end ? new ArrayList<JSONObject>() : found.subList(offset, end);
  }

  /** A business as CityPagesInfo: lists get the first number, the detail (full) every number, the site, the picture and the topic. */
  private citypages.CityPagesInfo info(JSONObject business, boolean full) throws Exception
  {
    citypages.CityPagesInfo info = new citypages.CityPagesInfo();
    info.id.set(business.getString("id"));
    info.name.set(business.getString("name"));
    info.logo.set(base + "/logo/" + business.getString("id") + ".png");
    info.sub_cat_id.set(business.getInt("sub"));
    JSONArray tels = business.getJSONArray("tels");
    for (int t = 0; t < (full ? tels.length() : 1); t++) {
      citypages.TelInfo tel = new citypages.TelInfo();
      tel.tel.set(tels.getJSONArray(t).getString(0));
      tel.telDesc.set(tels.getJSONArray(t).getString(1));
      info.tels.add(tel);
    }
    info.slogan.set(business.getString("slogan"));
    info.addr.set(business.getString("addr"));
    if (business.has("lat")) {
      info.geo.lat.set(business.getInt("lat"));
      info.geo.lon.set(business.getInt("lon"));
    }
    if (full) {
      info.site.set(base + "/web/site/" + business.getString("id") + "?from=yp");
      info.topic.set(business.optString("topic"));
    }
    return info;
  }

  /** Great-circle distance in whole metres between two points given in micro-degrees. */
  private static long distance(int lat1, int lon1, int lat2, int lon2)
  {
    double p1 = Math.toRadians(lat1 / 1e6), p2 = Math.toRadians(lat2 / 1e6);
    double dp = p2 - p1, dl = Math.toRadians((lon2 - lon1) / 1e6);
    double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
    return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
  }

  /**
   * The inverse of what the client does with a city file (YellowPagesEncryption.decrypt, then uncompress): raw
   * deflate; decrypt XORs with the file's key, which the configuration leaves empty, so nothing more is done.
   */
  static byte[] encode(byte[] json)
  {
    return deflate(json, true);
  }

  private static byte[] deflate(byte[] input, boolean noWrap)
  {
    Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, noWrap);
    deflater.setInput(input);
    deflater.finish();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (!deflater.finished()) {
      out.write(buffer, 0, deflater.deflate(buffer));
    }
    deflater.end();
    return out.toByteArray();
  }

  static String md5(byte[] bytes) throws Exception
  {
    StringBuilder hex = new StringBuilder();
    for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
      hex.append(String.format("%02x", b & 0xFF));
    }
    return hex.toString();
  }

  /** A solid-colour RGB PNG whose colour is derived from the name. */
  static byte[] png(String name, int width, int height)
  {
    int hash = name.hashCode();
    byte[] rgb = { (byte) (0x40 + (hash >>> 16 & 0x7F)), (byte) (0x40 + (hash >>> 8 & 0x7F)), (byte) (0x40 + (hash & 0x7F)) };
    byte[] raw = new byte[height * (1 + 3 * width)];
    for (int i = 0; i < raw.length; i++) {
      int x = i % (1 + 3 * width);
      raw[i] = x == 0 ? 0 : rgb[(x - 1) % 3];
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' });
    chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] { 8, 2, 0, 0, 0 }).array());
    chunk(out, "IDAT", deflate(raw, false));
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] content)
  {
    byte[] name = type.getBytes(StandardCharsets.US_ASCII);
    CRC32 crc = new CRC32();
    crc.update(name);
    crc.update(content);
    out.writeBytes(ByteBuffer.allocate(4).putInt(content.length).array());
    out.writeBytes(name);
    out.writeBytes(content);
    out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
  }
}
