/*
 * One settlement entry: time, amount and state, each kept as an unparsed string.
 */
package com.welratec.yourong_pos.bean;

/**
 * 结款
 */
public class JieKuan {
    private String time;
    private String money;
    private String state;

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getState() {
        return state;
    }
}
