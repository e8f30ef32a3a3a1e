/*
 * A day label paired with its int value; data reads 0 until filled.
 */
package com.welratec.yourong_pos.bean;

/**
 * 销售曲线上的一点
 */
public class Sales {
    private String day;
    private int data;

    public String getDay() {
        return day;
    }

    public int getData() {
        return data;
    }
}
