package com.google.zxing;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the scanner's InactivityTimer: closes the scan screen after some minutes without a scan.
 */
public final class InactivityTimer implements Runnable {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler();

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /**
     * 有动作: 重新计时
     */
    public void onActivity() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, INACTIVITY_DELAY_MS);
    }

    public void cancel() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        activity.finish();
    }
}
