/*
 * Card details returned by verification, held as strings plus a double zk. It implements
 * Serializable, so an instance can be placed whole into an Intent extra or Bundle; every field is
 * a String or double, both serializable.
 */
package com.welratec.yourong_pos.bean;

import java.io.Serializable;

/**
 * 验卡得到的会员卡信息
 */
public class VerifyCardInfo implements Serializable {
    private String id;
    private String userid;
    private String image;
    private String title;
    private String member;
    private String androidContent;
    private String typeName;
    private String typeValue;
    /**
     * A double that reads 0.0 until filled.
     */
    private double zk;

    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getMember() {
        return member;
    }

    public String getAndroidContent() {
        return androidContent;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public double getZk() {
        return zk;
    }
}
