/*
 * One coupon's cId, money and dates, each a string with a getter and no setter.
 */
package com.welratec.yourong_pos.bean;

/**
 * 优惠券
 */
public class YouHuiJDetail {
    private String cId;
    private String money;
    private String dates;

    public String getcId() {
        return cId;
    }

    public String getMoney() {
        return money;
    }

    public String getDates() {
        return dates;
    }
}
