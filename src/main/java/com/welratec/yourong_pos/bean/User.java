/*
 * A merchant's identifier and title, readable through getters only.
 */
package com.welratec.yourong_pos.bean;

/**
 * 用户（商户）
 */
public class User {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
