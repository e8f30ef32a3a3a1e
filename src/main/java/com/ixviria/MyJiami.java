/*
 * Wraps the Base64 of a string's default-charset bytes in a random header and strips it again.
 * encode writes a Head letter followed by value-1 random DICT characters, and decode looks that
 * letter up to know how many characters to skip before decoding.
 */
package com.ixviria;

import org.apache.commons.codec.binary.Base64;

public class MyJiami {

    public final static String DICT = "YN8K1JOZVURB3MDETS5GPL27AXWIHQ94C6F0#$_";
    private final static int DICT_LEN = DICT.length();
    
    private final static int MAX_INT = Head.count();

    /**
     * 获取随机头字符串
     */
    private static String getRandomHeadStr() {
        int i = getRandomIndex(MAX_INT);
        int value = Head.getValueAt(i);
        String key = Head.getKeyAt(i);
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        for (int c = 0; c < (value - 1); c++) {
            sb.append(DICT.charAt(getRandomIndex(DICT_LEN)));
        }
        return sb.toString();
    }

    /**
     * 获取真实密文字符串
     */
    private static String removeHeaderStr(String m) {
        // For a header starting with W, Head gives 6, so substring(6) drops the letter and its
        // five random characters. A first character that is not a Head key gives -1, and substring
        // then throws; an empty string fails at charAt(0).
        String key = String.valueOf(m.charAt(0));
        int value = Head.getValue(key);
        return m.substring(value);
    }

    /**
     * 编码
     */
    public static String encode(String s) {
        return getRandomHeadStr() + new String(Base64.encodeBase64(s.getBytes()));
    }

    /**
     * 解码
     */
    public static String decode(String m) {
        String trueMi = removeHeaderStr(m);
        return new String(Base64.decodeBase64(trueMi.getBytes()));
    }

    /**
     * 获取随机索引
     */
    private static int getRandomIndex(int len) {
        return (int) ((len - 1) * Math.random());
    }

    public static void main(String[] args) {
        String s = "你好";
        System.out.println("加密前：" + s);
        String m = encode(s);
        System.out.println("加密后：" + m);
        System.out.println("解密后：" + decode(m));
    }

}
