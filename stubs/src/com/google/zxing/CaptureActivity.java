package com.google.zxing;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.ActionBarActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Stand-in for the scanner screen the app copied from zxing's Android client: shows the camera
 * preview (layout capture), decodes its frames with zxing core and hands the first code found to
 * {@link #handleDecode}.
 */
public abstract class CaptureActivity extends ActionBarActivity implements SurfaceHolder.Callback {
    /**
     * This duration is used only for vibration. Unlike zxing's Android client, this stub plays no
     * beep when a code is found.
     */
    private static final long VIBRATE_DURATION = 200L;

    protected InactivityTimer inactivityTimer;

    private final MultiFormatReader reader = new MultiFormatReader();

    /**
     * 解码预览帧 (NV21, 取其亮度平面); 解出后不再取帧, 在主线程交给 handleDecode
     */
    private final Camera.PreviewCallback decoder = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The whole preview frame is decoded. zxing's Android client crops the frame to the
            // viewfinder rectangle first.
            LuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            try {
                final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                camera.setPreviewCallback(null);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDecode(result, null);
                    }
                });
            } catch (NotFoundException e) {
                // 这一帧没有码, 等下一帧
            } finally {
                reader.reset();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        inactivityTimer = new InactivityTimer(this);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
        } catch (IOException e) {
            finish();
            return;
        }
        CameraManager.get().startPreview(decoder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraManager.get().closeDriver();
    }

    /**
     * 扫到码后的处理
     *
     * @param rawResult 解码结果
     * @param barcode   码的图像 (此处为 null)
     */
    public abstract void handleDecode(Result rawResult, Bitmap barcode);

    /**
     * 扫到码的提示: 短振
     */
    protected void playBeepSoundAndVibrate() {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(VIBRATE_DURATION);
    }
}
