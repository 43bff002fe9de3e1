// Stand-in for the host app's SecurityUtile: decodes names the host stores encoded; table names are stored as they are here.
package com.tencent.mobileqq.utils;

public class SecurityUtile {

    public static String decode(String text) {
        return text;
    }
}
