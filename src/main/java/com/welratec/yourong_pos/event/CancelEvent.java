/*
 * Both values are set once in the constructor and exposed only through getters, so receivers
 * cannot change them.
 */
package com.welratec.yourong_pos.event;

/**
 * 删除某一项的请求，type 为 CancelDao 的操作类型
 */
public class CancelEvent {
    private String id;
    private String type;

    public CancelEvent(String id, String type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
