/*
 * Shared string constants: the server endpoint and image base path, four card type codes, key
 * names for username, password, autologin and first load, and a download folder name.
 */
package com.welratec.yourong_pos.util;

public class Constants {
    /**
     * These fields are public and non-final, so any code can reassign them at runtime.
     */
    public static String URL = "http://203.0.113.10:8080/mobile.do";
    public static String IMAGE_URL = "http://203.0.113.10:8080/";
    public static String CARD1 = "TUANGOUKA";
    public static String CARD2 = "DAZHEKA";
    public static String CARD3 = "CHUZHIKA";
    public static String CARD4 = "JICIKA";
    public static String P_username = "username";
    public static String P_password = "password";
    public static String P_autologin = "autologin";
    public static final String SD_DOWNLOAD_PATH = "Download";
    public static final String P_ISFIRSTLOAD = "isfirstload";

}
