/*
 * Holds one membership card's seven values as strings. With only getters and the default
 * constructor, this class never sets a field itself; each stays null until something writes the
 * private fields directly.
 */
package com.welratec.yourong_pos.bean;

/**
 * 会员卡
 */
public class CardItem {
    private String id;
    private String image;
    private String title;
    private String content;
    private String receive;
    private String exp;
    private String price;

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReceive() {
        return receive;
    }

    public String getExp() {
        return exp;
    }

    public String getPrice() {
        return price;
    }
}
