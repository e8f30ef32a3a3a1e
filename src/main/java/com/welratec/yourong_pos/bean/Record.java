/*
 * Time, subtotal and content of one record, kept as strings with no parsing.
 */
package com.welratec.yourong_pos.bean;

/**
 * 发卡/验卡/收入记录
 */
public class Record {
    private String time;
    private String subtotal;
    private String content;

    public String getTime() {
        return time;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getContent() {
        return content;
    }
}
