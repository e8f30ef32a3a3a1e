/*
 * trim drops spaces, tabs and newlines, so " \t\n" counts as null.
 */
package com.welratec.arad.utils;

public class StringUtils {

    /**
     * @return null或只含空白时为true
     */
    public static boolean isNull(String str) {
        return str == null || str.trim().length() == 0;
    }
}
