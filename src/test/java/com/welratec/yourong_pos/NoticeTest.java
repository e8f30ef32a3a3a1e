/*
 * Drives the notice list against the test server: it waits for the rows, reads each row's title
 * and its new or read icon, and fakes taps and swipes with raw touch events. It checks that
 * reading a notice lowers the dashboard badge, and that a trash button revealed by a swipe deletes
 * a notice the server then no longer returns.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The notice list, reading a notice (the dashboard badge follows) and deleting one by swiping. */
public class NoticeTest extends ShopTest {

    private static ListView list(NoticeListActivity screen, int rows) {
        ListView list = (ListView) screen.findViewById(R.id.favor_listView);
        // Rows are filled from a server reply, so this waits for exactly this many child views.
        await(() -> list.getChildCount() == rows);
        return list;
    }

    private static String row(ListView list, int i) {
        View row = list.getChildAt(i);
        // The icon is recognised by the resource it was created from; any other icon yields " ?"
        // so the comparison fails visibly.
        int icon = shadowOf(((ImageView) row.findViewById(R.id.notice_img)).getDrawable()).getCreatedFromResId();
        return ((TextView) row.findViewById(R.id.notice_title)).getText()
                + (icon == R.drawable.ic_email ? " new" : icon == R.drawable.ic_email_open ? " read" : " ?");
    }

    /** A finger moving across the list from x0 to x1 on the row's height. */
    private static void drag(ListView list, int i, float x0, float x1) {
        View row = list.getChildAt(i);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The gesture is one down, four moves 10 ms apart at evenly spaced x, and an up at 50 ms.
        // For 250 to 20 the moves land at 192.5, 135, 77.5 and 20, and equal x0 and x1 make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int s = 1; s <= 4; s++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + s * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * s / 4, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x1, y, 0));
    }

    @Test
    public void readAndDeleteNotices() {
        signIn();
        MainActivity main = start(MainActivity.class);
        // The badge starts at 2, matching the two rows shown as new.
        await(() -> "2".equals(text(main, R.id.actionbar_notice_num)));

        NoticeListActivity screen = start(NoticeListActivity.class);
        assertEquals("通知列表", text(screen, R.id.toolbar_title));
        ListView list = list(screen, 3);
        assertEquals("五一活动通知 new", row(list, 0));
        assertEquals("系统升级通知 new", row(list, 1));
        assertEquals("欢迎使用悠融POS read", row(list, 2));

        // a tap opens the notice, which is then shown as read
        drag(list, 0, 100, 100);
        Intent next = awaitStarted(screen);
        assertEquals("n3", next.getStringExtra("id"));
        await(() -> row(list, 0).endsWith("read"));
        NoticeDetailActivity detail = start(NoticeDetailActivity.class, next);
        await(() -> "五一活动通知".equals(text(detail, R.id.notice_title)));
        assertEquals("五一期间开卡送10元优惠券。", text(detail, R.id.notice_info).trim());
        await(() -> "1".equals(text(main, R.id.actionbar_notice_num)));

        // swiping a row to the left shows its trash, which deletes the notice
        ViewGroup swipe = (ViewGroup) list.getChildAt(1);
        drag(list, 1, 250, 20);
        // Child 1 slides left by child 0's width, with half a pixel of tolerance, and the width
        // check keeps this from passing when both are zero.
        assertEquals(-swipe.getChildAt(0).getWidth(), swipe.getChildAt(1).getTranslationX(), 0.5f);
        assertTrue(swipe.getChildAt(0).getWidth() > 0);
        swipe.findViewById(R.id.trash).performClick();
        list(screen, 2);
        assertEquals("五一活动通知 read", row(list, 0));
        assertEquals("欢迎使用悠融POS read", row(list, 1));

        // the server kept both changes
        ListView again = list(start(NoticeListActivity.class), 2);
        assertEquals("五一活动通知 read", row(again, 0));
        assertEquals("欢迎使用悠融POS read", row(again, 1));
    }
}
