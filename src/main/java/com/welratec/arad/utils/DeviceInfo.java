/*
 * Reads the app's version name from PackageManager once, at construction. If the package lookup
 * fails, the name is kept as an empty string.
 */
package com.welratec.arad.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用版本信息
 */
public class DeviceInfo {

    private String versionName;

    public DeviceInfo(Context context) {
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    public String getVersionName() {
        return versionName;
    }
}
