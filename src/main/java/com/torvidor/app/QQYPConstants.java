/*
 * Holds a shared string key naming the city file hash.
 */
package com.torvidor.app;

public class QQYPConstants
{
  public static final String CITY_FILE_HASH_KEY = "city_file_hash";
}
