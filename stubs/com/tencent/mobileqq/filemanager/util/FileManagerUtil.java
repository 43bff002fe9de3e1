// Stand-in for the host app's FileManagerUtil: tells a file's kind from its name.
package com.tencent.mobileqq.filemanager.util;

import java.net.URLConnection;

public class FileManagerUtil {

    /** 2 = video; -1 = any other kind (not told apart here). */
    public static int getFileType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null && type.startsWith("video/") ? 2 : -1;
    }
}
