/*
 * Maps eight single-letter keys to the numbers 2 to 9 and looks them up by position, key or value.
 * MyJiami uses each number as the length of a random header.
 */
package com.ixviria;

public enum Head {
    B("B", 2), J("J", 3), H("H", 4), L("L", 5), W("W", 6), M("M", 7), G(
            "G", 8), S("S", 9);

    // 成员变量
    private String key;
    private int value;
    /**
     * Computed once when the class is initialised. The setters change keys and values but never
     * this count.
     */
    private static int count = Head.values().length;

    // 构造方法
    private Head(String key, int value) {
        this.key = key;
        this.value = value;
    }

    // 获取个数
    public static int count() {
        return count;
    }

    public static String getKeyAt(int location) {
        Head head = Head.values()[location];
        return head.getKey();
    }

    public static int getValueAt(int location) {
        Head head = Head.values()[location];
        return head.getValue();
    }

    /**
     * Both lookups are linear scans: getValue returns -1 and getKey returns null when nothing
     * matches, and if a setter creates duplicates, the first declared constant wins.
     */
    public static int getValue(String key) {
        for (Head head : Head.values()) {
            if (head.getKey().equals(key)) {
                return head.getValue();
            }
        }
        return -1;
    }

    public static String getKey(int value) {
        for (Head head : Head.values()) {
            if (head.getValue() == value) {
                return head.getKey();
            }
        }
        return null;
    }

    // get set 方法
    public String getKey() {
        return key;
    }

    /**
     * Enum constants are shared singletons, so a change here alters every later lookup, including
     * how MyJiami strips headers.
     */
    public void setKey(String key) {
        this.key = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
