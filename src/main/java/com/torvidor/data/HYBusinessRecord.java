/*
 * Entity for one business entry, kept in the table named by tableName(), which getTableName
 * returns so the persistence layer and HYDataLoader's table clearing use the same name. The static
 * praseJson turns the "arr" list of a JSON document into an array of these records. pinyinAll and
 * pinyinFirst never come from the JSON; HYDataLoader fills them after parsing.
 */
package com.torvidor.data;

import com.tencent.mobileqq.persistence.Entity;
import com.tencent.mobileqq.persistence.notColumn;

import org.json.JSONArray;
import org.json.JSONObject;

public class HYBusinessRecord extends Entity {
    private static final String TAG = "HYBusinessRecord";
    public String address;
    public String bigpic;
    public String category;
    public int businessId;
    public int hot;
    public String logo;
    public String name;
    public String pinyinAll;
    public String pinyinFirst;
    public String site;
    public String slogan;
    public String tel;
    public String telDesc;
    public String uin;
    @notColumn
    public int itemType = 0;

    @Override
    public String getTableName() {
        return tableName();
    }

    protected Class<?> getClassForTable() {
        return HYBusinessRecord.class;
    }

    public static String tableName() {
        return "mr_torvidor_bussiness";
    }

    /**
     * Returns one record per element of "arr", in the same order, and an empty list gives a
     * zero-length array. A missing or malformed "arr", or any element without id, business or
     * category, throws inside the try. The whole result is then null, never a partial array. The
     * other keys are optional and leave their fields null when absent.
     */
    public static HYBusinessRecord[] praseJson(String strContent) {
        HYBusinessRecord[] mData;
        try {
            JSONObject json = new JSONObject(strContent);
            JSONArray array = json.getJSONArray("arr");
            mData = new HYBusinessRecord[array.length()];
            for (int i = 0; i < array.length(); i++) {
                HYBusinessRecord record = new HYBusinessRecord();
                JSONObject cur = array.getJSONObject(i);
                record.businessId = cur.getInt("id");
                record.name = cur.getString("business");
                record.category = cur.getString("category");
                if (cur.has("tel")) {
                    record.tel = cur.getString("tel");
                }
                if (cur.has("telDesc")) {
                    record.telDesc = cur.getString("telDesc");
                }
                if (cur.has("site")) {
                    record.site = cur.getString("site");
                }
                if (cur.has("logo")) {
                    record.logo = cur.getString("logo");
                }
                if (cur.has("addr")) {
                    record.address = cur.getString("addr");
                }
                if (cur.has("slogan")) {
                    record.slogan = cur.getString("slogan");
                }
                // hot is read as a string: the word "hot" maps to 10, a numeric string such as "7"
                // maps to 7, and any other text such as "abc" maps to 0. An absent key leaves the
                // default 0.
                if (cur.has("hot")) {
                    String temp = cur.getString("hot");
                    try {
                        if (temp.equals("hot")) {
                            record.hot = 10;
                        } else {
                            record.hot = Integer.parseInt(temp);
                        }
                    } catch (NumberFormatException e) {
                        record.hot = 0;
                    }
                }
                if (cur.has("bigpic")) {
                    record.bigpic = cur.getString("bigpic");
                }
                mData[i] = record;
            }
            return mData;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Compares name with one fixed string, so name must be non-null. Records built by praseJson
     * always have a name.
     */
    public boolean isCooperation() {
        return this.name.equals("Example Courier");
    }
}
