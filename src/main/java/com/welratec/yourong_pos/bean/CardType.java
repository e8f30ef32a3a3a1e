/*
 * Card type as an identifier and a code, both read-only strings.
 */
package com.welratec.yourong_pos.bean;

/**
 * 会员卡类型
 */
public class CardType {
    private String id;
    private String code;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }
}
