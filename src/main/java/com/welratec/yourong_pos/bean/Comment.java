/*
 * Holds one review: author name, time and text as strings, and the star rating as a float.
 */
package com.welratec.yourong_pos.bean;

/**
 * 评价
 */
public class Comment {
    private String id;
    private String username;
    /**
     * A float that reads 0.0 until filled; no range is enforced here.
     */
    private float star;
    private String time;
    private String content;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public float getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
