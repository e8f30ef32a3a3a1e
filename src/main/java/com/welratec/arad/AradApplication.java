/*
 * Builds the app-wide services at startup and publishes them through static fields of Arad, where
 * later code reads them. A subclass changes the cache folder, the preferences file or the HTTP
 * config by overriding appConfig(). onCreate calls it before anything else.
 */
package com.welratec.arad;

import android.app.Application;

import com.welratec.arad.utils.ACache;
import com.welratec.arad.utils.DeviceInfo;
import com.welratec.arad.utils.MyPicasso;

import java.io.File;

import de.greenrobot.event.EventBus;

/**
 * Arad全局Application, 启动时初始化{@link Arad}的各成员
 */
public class AradApplication extends Application {

    /**
     * 图片缓存文件夹路径, 以"/"结尾
     */
    public String imgCachePath;

    /**
     * 设备与应用信息
     */
    public DeviceInfo deviceInfo;

    /**
     * {@link #appConfig()} 返回的配置
     */
    public AradApplicationConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the cache path and the preferences name below both read from
        // config.
        config = appConfig();
        Arad.app = this;
        imgCachePath = new File(getCacheDir(), config.imageCacheFolder).getAbsolutePath() + "/";
        deviceInfo = new DeviceInfo(this);
        Arad.preferences = new Preferences(getSharedPreferences(config.preferencesName, MODE_PRIVATE));
        Arad.bus = EventBus.getDefault();
        Arad.aCache = ACache.get(this);
        Arad.http = new Http();
        // 最后创建: 它要用到aCache与imgCachePath
        Arad.imageLoader = new MyPicasso(this);
    }

    /**
     * 子类覆盖以修改配置
     */
    protected AradApplicationConfig appConfig() {
        return new AradApplicationConfig();
    }
}
