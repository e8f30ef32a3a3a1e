/*
 * One detail line of a report: username, time and money, all as unparsed strings.
 */
package com.welratec.yourong_pos.bean;

/**
 * 报表明细
 */
public class ReportDetail {
    private String username;
    private String time;
    private String money;

    public String getUsername() {
        return username;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }
}
