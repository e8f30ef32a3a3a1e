/*
 * Signs in, opens MainActivity and checks the dashboard: the notice count, the merchant title and
 * the sales curve's extent in the drawn view. It also checks that each button starts the expected
 * activity with its extras, and what the first back press does. The second test replies with a
 * single-day series and checks that the lone point is drawn near the left margin. curve scans a
 * rendered bitmap for blue pixels to get the line's bounds.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.welratec.yourong_pos.ui.opencard.OpenActivity;
import com.welratec.yourong_pos.ui.other.ReportActivity;
import com.welratec.yourong_pos.ui.other.WOMActivity;
import com.welratec.yourong_pos.ui.record.RecordActivity;
import com.welratec.yourong_pos.ui.user.UserActivity;
import com.welratec.yourong_pos.ui.verify.CardCaptureActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard after sign-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DashboardTest extends ShopTest {

    @Test
    public void dashboard() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // The notice count arrives asynchronously, so the test waits for the text before checking
        // the rest.
        await(() -> "2".equals(text(main, R.id.actionbar_notice_num)));
        assertEquals("悠融咖啡馆", text(main, R.id.toolbar_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.actionbar_notice_num).getVisibility());

        // the sales curve is drawn in, from the left margin to the right one
        View line = main.findViewById(R.id.main_line);
        int[] c = curve(line);
        // c holds left, right, top and bottom; both ends must lie within 50 px of the view's
        // edges.
        assertTrue(c[0] + "-" + c[1], c[0] < 50 && c[1] > line.getWidth() - 50);
        // the lowest day sits on the lowest amount label's line (40 px above the bottom), none above the top one
        int h = line.getHeight();
        assertTrue(c[2] + "-" + c[3], Math.abs(c[3] - (h - 40)) < 8 && c[2] > 32);

        Object[][] buttons = {
                {R.id.main_btn1, CardCaptureActivity.class, null, null},
                {R.id.main_btn2, RecordActivity.class, "type", 1},
                {R.id.main_btn3, WOMActivity.class, "isMessage", "1"},
                {R.id.main_btn4, OpenActivity.class, null, null},
                {R.id.main_btn5, UserActivity.class, null, null},
                {R.id.main_btn6, ReportActivity.class, "state", "day"},
                {R.id.main_btn7, RecordActivity.class, "type", 0},
                {R.id.main_btn8, RecordActivity.class, "type", 2},
                {R.id.main_btn9, ReportActivity.class, "state", "month"},
                {R.id.toolbar_notice, NoticeListActivity.class, null, null}};
        for (Object[] button : buttons) {
            click(main, (Integer) button[0]);
            // Each click is checked against the next started intent, so every row is matched to
            // the activity its own click started.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            if (button[2] != null) {
                // Extras are compared with equals, so RecordActivity's type must be the Integer 1
                // while WOMActivity's isMessage is the String "1".
                assertEquals(button[3], next.getExtras().get((String) button[2]));
            }
        }

        // only the first back press: a second one within 2 s would end the process
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void oneDayCurveSitsOnTheLeftMargin() throws Exception {
        replyAlways("{\"status\":\"200\",\"dataList\":[{\"day\":13,\"data\":3}],\"max\":{\"day\":13,\"data\":3},"
                + "\"min\":{\"day\":13,\"data\":3},\"info\":0,\"title\":\"悠融咖啡馆\",\"isMessage\":\"0\"}");
        MainActivity main = start(MainActivity.class);
        await(() -> "悠融咖啡馆".equals(text(main, R.id.toolbar_title)));
        int[] c = curve(main.findViewById(R.id.main_line));
        // The single point spans only a few pixels, between 30 and 50 px from the left.
        assertTrue(c[0] + "-" + c[1], c[0] > 30 && c[0] < c[1] && c[1] < 50);
    }

    /** Lets the curve's animation (1 s) end, draws it, and gives its blue pixels' left, right, top and bottom. */
    private static int[] curve(View line) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Bitmap b = draw(line);
        // Starts from impossible bounds, so with no blue pixel, left stays at the width and right
        // at -1.
        int[] r = {b.getWidth(), -1, b.getHeight(), -1};
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int c = b.getPixel(x, y);
                // Counts only mostly opaque pixels whose blue exceeds red by more than 80, so pure
                // blue counts while grey, with equal channels, does not.
                if (Color.alpha(c) > 128 && Color.blue(c) > Color.red(c) + 80) {
                    r[0] = Math.min(r[0], x);
                    r[1] = Math.max(r[1], x);
                    r[2] = Math.min(r[2], y);
                    r[3] = Math.max(r[3], y);
                }
            }
        }
        return r;
    }
}
