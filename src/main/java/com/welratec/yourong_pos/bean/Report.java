/*
 * Six string values of one report row; money, count and sales stay as text, so any arithmetic on
 * them needs parsing by the caller.
 */
package com.welratec.yourong_pos.bean;

/**
 * 收入报表
 */
public class Report {
    private String id;
    private String title;
    private String money;
    private String count;
    private String sales;
    private String image;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public String getCount() {
        return count;
    }

    public String getSales() {
        return sales;
    }

    public String getImage() {
        return image;
    }
}
