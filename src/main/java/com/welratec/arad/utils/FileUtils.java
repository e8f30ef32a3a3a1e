/*
 * mkdirs also returns false when the folder already exists.
 */
package com.welratec.arad.utils;

import java.io.File;

public class FileUtils {

    /**
     * 创建文件夹(含上级)
     */
    public static boolean createDir(String path) {
        return new File(path).mkdirs();
    }
}
