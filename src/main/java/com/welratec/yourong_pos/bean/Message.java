/*
 * Holds one left message with its identifier, author, creation time, text, user identifier, status
 * and fr, all as strings read through getters.
 */
package com.welratec.yourong_pos.bean;

/**
 * 留言
 */
public class Message {
    private String mId;
    private String realname;
    private String createtime;
    private String content;
    private String userid;
    private String status;
    private String fr;

    /**
     * The getter name keeps the field's lowercase m prefix, giving getmId rather than getMId.
     */
    public String getmId() {
        return mId;
    }

    public String getRealname() {
        return realname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getUserid() {
        return userid;
    }

    public String getStatus() {
        return status;
    }

    public String getFr() {
        return fr;
    }
}
