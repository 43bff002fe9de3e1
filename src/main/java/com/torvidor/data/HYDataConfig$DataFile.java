/*
 * Plain holder for one data file's name, version, hash, key and xor byte, bound to the
 * HYDataConfig given at construction.
 */
package com.torvidor.data;

public class HYDataConfig$DataFile {
    public byte xor;
    public String hash;
    public String key;
    public String name;
    public String version;

    public HYDataConfig$DataFile(HYDataConfig config) {
        this.config = config;
    }

    final HYDataConfig config;

}
