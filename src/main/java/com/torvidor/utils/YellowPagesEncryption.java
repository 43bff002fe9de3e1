package com.torvidor.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Encoding of the downloaded data files: the raw-deflate compressed text is XORed byte by byte with
 * the file's key (repeated); an empty key leaves the bytes as they are.
 */
public class YellowPagesEncryption
{
  public static byte[] decrypt(byte[] data, byte[] key)
  {
    if (data == null || key == null || key.length == 0) {
      return data;
    }
    byte[] result = new byte[data.length];
    for (int i = 0; i < data.length; i++) {
      result[i] = (byte)(data[i] ^ key[i % key.length]);
    }
    return result;
  }

  /**
   * Inflates raw deflate data (no zlib header).
   */
  public static byte[] uncompress(byte[] data) throws DataFormatException
  {
    Inflater inflater = new Inflater(true);
    try {
      inflater.setInput(data);
      ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2);
      byte[] buffer = new byte[8192];
      while (!inflater.finished()) {
        int n = inflater.inflate(buffer);
        // no output and no more input before the end of the stream: the data is cut short
        if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
          throw new DataFormatException("incomplete deflate data");
        }
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    } finally {
      inflater.end();
    }
  }
}
