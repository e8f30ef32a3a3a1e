/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hex characters; ACache uses it
 * to turn keys into file names.
 */
package com.ixviria;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5摘要工具
 */
public class MD5 {

    /**
     * @return 字符串(UTF-8)的MD5值, 32位小写十六进制
     */
    public static String GetMD5Code(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 0x100 forces three hex digits, so dropping the first one keeps a leading
                // zero. Byte 0x0a gives 0x10a, then "10a", then "0a". Byte -1 masks to 0xff,
                // giving "1ff" and then "ff".
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
