package com.torvidor.data;

import com.tencent.mobileqq.persistence.Entity;

/**
 * One placed call of an account. callType is 1 for a c2b call and 0 for a system call.
 */
public class HYRecentCallRecord extends Entity
{
    public static String tableName()
    {
        return "HYRecentCallRecord";
    }

    public String uin;
    public String bId;
    public String tel;
    public int callType;
    public long callTime;
}
