/*
 * Replaces an activity switch's transition with the platform's fade or slide animations; call
 * right after startActivity or finish.
 */
package com.welratec.arad.utils;

import android.app.Activity;

/**
 * 界面切换动画
 */
public class AnimUtil {

    /**
     * 进入新界面
     */
    public static void intentSlidIn(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * 退出当前界面
     */
    public static void intentSlidOut(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
