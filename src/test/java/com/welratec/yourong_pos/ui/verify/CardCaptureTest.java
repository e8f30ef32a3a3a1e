/*
 * Tests the QR scanner against the shadow camera. open() starts the screen and calls
 * surfaceCreated by hand, which opens the camera reached through the CameraManager singleton.
 * show() draws a QR code of the given text into a synthetic preview frame and feeds it to the
 * camera's preview callback. A known card number must open CardInfoActivity with the card's data
 * while the scanner stays open. An unknown one must toast, close the scanner and start nothing.
 */
package com.welratec.yourong_pos.ui.verify;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.camera.CameraManager;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.VerifyCardInfo;

import org.junit.Test;

import java.util.Arrays;

import static android.hardware.Camera.Parameters.FLASH_MODE_OFF;
import static android.hardware.Camera.Parameters.FLASH_MODE_TORCH;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Scan a card's QR code. */
public class CardCaptureTest extends ShopTest {
    /** Opens the scanner; its surface comes up as on a device, which opens the camera. */
    static CardCaptureActivity open() {
        CardCaptureActivity a = start(CardCaptureActivity.class);
        a.surfaceCreated(((SurfaceView) a.findViewById(R.id.capture_preview)).getHolder());
        return a;
    }

    /** The camera shows a 640x480 NV21 frame holding a QR code of the text. */
    static void show(String text) throws Exception {
        // The module grid is 300 by 300 pixels, so it fits inside the 640 by 480 frame.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        // NV21 holds 640*480 luminance bytes followed by half as many chroma bytes: 307200 +
        // 153600 = 460800.
        byte[] f = new byte[640 * 480 * 3 / 2];
        // 128 leaves the chroma plane neutral. The loop below then overwrites only the luminance
        // plane.
        Arrays.fill(f, (byte) 128);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 640; x++) {
                // The code is centred: (640 - 300) / 2 = 170 and (480 - 300) / 2 = 90. Dark
                // modules become luminance 0, and everything else becomes 255.
                f[y * 640 + x] = (byte) (x >= 170 && x < 470 && y >= 90 && y < 390 && m.get(x - 170, y - 90) ? 0 : 255);
            }
        }
        // The frame goes to whatever preview callback the scanner registered on the camera.
        shadowOf(CameraManager.get().getCamera()).invokePreviewCallback(f);
    }

    @Test
    public void scanFlashAndPen() throws Exception {
        CardCaptureActivity a = open();
        assertEquals("扫描", text(a, R.id.toolbar_title));
        Camera cam = CameraManager.get().getCamera();
        // Each click flips the flash; the three clicks read OFF, TORCH and OFF in turn.
        click(a, R.id.flash);
        assertEquals(FLASH_MODE_OFF, cam.getParameters().getFlashMode());
        click(a, R.id.flash);
        assertEquals(FLASH_MODE_TORCH, cam.getParameters().getFlashMode());
        click(a, R.id.flash);
        assertEquals(FLASH_MODE_OFF, cam.getParameters().getFlashMode());

        show("880001");
        Intent i = awaitStarted(a);
        assertEquals(CardInfoActivity.class.getName(), i.getComponent().getClassName());
        VerifyCardInfo card = (VerifyCardInfo) i.getSerializableExtra("data");
        assertEquals("880001", card.getMember());
        assertEquals("打折卡", card.getTypeName());
        // A successful scan opens the card screen but keeps the scanner open underneath.
        assertFalse(a.isFinishing());

        click(a, R.id.toolbar_rightbtn);
        assertEquals(VerifyActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownCard() throws Exception {
        CardCaptureActivity a = open();
        show("889999");
        awaitToast("您扫描的会员卡不存在");
        assertTrue(a.isFinishing());
        // Null confirms the failed scan queued no activity start.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
