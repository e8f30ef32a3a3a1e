package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's initializer: the map SDK is a service of the device,
 * not part of this build, so initializing it does nothing.
 */
public class SDKInitializer {

    /**
     * 初始化地图SDK (此处无事可做)
     */
    public static void initialize(Context context) {
    }
}
