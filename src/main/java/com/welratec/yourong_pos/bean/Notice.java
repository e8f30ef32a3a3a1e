/*
 * Holds one notice; flag is the only field with a setter, so it alone can be changed after the
 * object is filled.
 */
package com.welratec.yourong_pos.bean;

/**
 * 通知
 */
public class Notice {
    private String id;
    private String title;
    private String flag;
    private String content;
    /**
     * An int that reads 0 until filled.
     */
    private int count;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }
}
