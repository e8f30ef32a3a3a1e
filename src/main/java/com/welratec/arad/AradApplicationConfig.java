package com.welratec.arad;

import com.welratec.arad.http.HttpConfig;

import net.tsz.afinal.FinalDb;

/**
 * @incomming init flow 将此类以getConfig的接口写入AradApplication 可随意实例化 实例化后将为必选参数赋予默认值
 * 
 */
public class AradApplicationConfig {

    /**
     * {@link Preferences} 的SharedPreferences名称
     */
    public String preferencesName = "arad_preference";

    /**
     * TODO incomming
     * {@link DB} 参数配置
     */
    public FinalDb.DaoConfig daoConfig = new FinalDb.DaoConfig();

    /**
     * {@link MyPicasso} 的图片缓存文件夹名称
     */
    public String imageCacheFolder;

    /**
     * @incomming {@link Http}参数配置
     */
    public HttpConfig httpConfig;

    /**
     * 默认实例化构造
     */
    public AradApplicationConfig() {
        /*
         * Db configurations
         */
        daoConfig.setDbName("arad.db");

        /*
         * Bitmap configurations
         */
        imageCacheFolder = "aradCache";

        // incomming http config
        httpConfig = new HttpConfig();
    }
}
