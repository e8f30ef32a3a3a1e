/*
 * A single AppHolder is created when the class loads and returned by getInstance(). Its fields are
 * public and changed directly, with no locking.
 */
package com.welratec.yourong_pos;

import com.welratec.yourong_pos.bean.User;

/**
 * 全局数据：当前登录的商户与待更新的版本信息
 */
public class AppHolder {
    private static final AppHolder instance = new AppHolder();

    /**
     * 当前商户，未登录时 id 为 null
     */
    public User user = new User();

    /**
     * 新版本的下载地址，无新版本时为 null
     */
    public String apkUrl;

    /**
     * 新版本说明
     */
    public String apkVerIntro;

    public static AppHolder getInstance() {
        return instance;
    }
}
