package com.torvidor.data;

import com.tencent.mobileqq.persistence.Entity;

/**
 * One business chosen from a search of an account, with the keyword and the category it was
 * searched under.
 */
public class HYRecentSearchRecord extends Entity
{
    public static String tableName()
    {
        return "HYRecentSearchRecord";
    }

    public String uin;
    public String bId;
    public String category;
    public String key;
    public long searchTime;
}
