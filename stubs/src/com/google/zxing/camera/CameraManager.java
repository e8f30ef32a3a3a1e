package com.google.zxing.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for the scanner's CameraManager (the app's copy of zxing's Android client):
 * holds the one {@link Camera} of the scan screen.
 */
public final class CameraManager {
    private static final CameraManager cameraManager = new CameraManager();

    private Camera camera;

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * @return 打开的相机, 未打开时为 null
     */
    public Camera getCamera() {
        return camera;
    }

    /**
     * 打开相机, 预览画在 holder 上
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Opens on every call; zxing's CameraManager opens only while none is held.
        camera = Camera.open();
        camera.setPreviewDisplay(holder);
    }

    /**
     * 开始预览, 每一帧交给 callback
     */
    public void startPreview(Camera.PreviewCallback callback) {
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    /**
     * 释放相机
     */
    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }
}
