/*
 * Covers the 口碑 screens in two flows. The first starts from the dashboard: it reads the two
 * messages and their resolved icons, opens the resolved thread and its two replies, then replies
 * to the open one. It checks the refusal of empty text, the posted reply and the cleared input,
 * and that the message now shows as resolved. It ends by pointing Constants.URL at an unanswered
 * path so a reply's reload fails, then taps the thread. The second flow starts without the message
 * extra: it pages the comments from 20 to 22 and replies to the first one through HuifuActivity.
 * The helpers read on-screen rows, so callers wait for layout first.
 */
package com.welratec.yourong_pos.ui.other;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.yourong_pos.MainActivity;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;
import com.welratec.yourong_pos.bean.Comment;
import com.welratec.yourong_pos.ui.message.MessageDetailActivity;
import com.welratec.yourong_pos.ui.user.HuifuActivity;
import com.welratec.yourong_pos.util.Constants;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 口碑 — messages, thread, reply; comments paged, reply to a comment. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WordOfMouthTest extends ShopTest {

    @Test
    public void messageThreadAndReply() {
        signIn();
        MainActivity main = start(MainActivity.class);
        await(() -> "2".equals(text(main, R.id.actionbar_notice_num))); // dashboard data (isMessage) in
        click(main, R.id.main_btn3);
        // The intent is kept so the same list screen can be started again after the reply.
        Intent womIntent = shadowOf(main).getNextStartedActivity();
        WOMActivity w = start(WOMActivity.class, womIntent);
        ListView list = (ListView) w.findViewById(R.id.wom_message_list);
        await(() -> list.getChildCount() == 2);
        assertEquals("张三", row(list, 0, R.id.realname));
        // Icons are compared by the drawable resource they were created from: to_reslove for the
        // unanswered row 0 and reslove_is for row 1.
        assertEquals(R.drawable.to_reslove, status(list, 0));
        assertEquals(R.drawable.reslove_is, status(list, 1));

        MessageDetailActivity g1 = open(w, list, 1);
        await(() -> thread(g1).size() == 2);
        assertEquals(Arrays.asList("会员卡不能转让哦", "好的，谢谢"), thread(g1));

        MessageDetailActivity g2 = open(w, list, 0);
        // The extras come from row 0: id "g2", userId "u1", and the time exactly as the row
        // displays it.
        Intent in = g2.getIntent();
        assertEquals("g2", in.getStringExtra("id"));
        assertEquals("u1", in.getStringExtra("userId"));
        assertEquals(row(list, 0, R.id.message_time), in.getStringExtra("time"));
        assertEquals("请问周末营业吗？", text(g2, R.id.message_info));
        click(g2, R.id.message_btn_add_detail);
        awaitToast("请输入内容！");
        type(g2, R.id.message_detail_add_text, "周末照常营业");
        click(g2, R.id.message_btn_add_detail);
        awaitToast("留言成功！");
        await(() -> thread(g2).size() == 1);
        assertEquals("周末照常营业", thread(g2).get(0));
        assertEquals("", text(g2, R.id.message_detail_add_text));

        WOMActivity again = start(WOMActivity.class, womIntent);
        ListView list2 = (ListView) again.findViewById(R.id.wom_message_list);
        await(() -> list2.getChildCount() == 2);
        // After the reply, row 0 switches to the resolved icon, so posting a reply marks the
        // message resolved.
        assertEquals(R.drawable.reslove_is, status(list2, 0));

        // a reply to a thread with rows, whose reload fails; then a tap on the thread
        ListView rows = (ListView) g1.findViewById(R.id.message_detail_list);
        // The tap point is taken now, while the first row still exists: halfway across the list
        // and one pixel below the row's top edge.
        float x = rows.getWidth() / 2f, y = rows.getChildAt(0).getTop() + 1;
        type(g1, R.id.message_detail_add_text, "欢迎再来");
        g1.findViewById(R.id.message_btn_add_detail).performClick();
        // Set after the click, so the reload that follows the reply uses this address and fails
        // with "无网络连接". The static address stays changed for the rest of the test.
        Constants.URL = server.imageUrl() + "gone.do";
        awaitToast("无网络连接");
        // A down and an up at the same point form a tap on the first row. After it, the list is
        // expected to empty.
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        await(() -> rows.getChildCount() == 0);
    }

    @Test
    public void commentsPagedAndReply() {
        signIn();
        WOMActivity w = start(WOMActivity.class); // no "isMessage": no message list
        assertEquals(View.GONE, w.findViewById(R.id.wom_message_list).getVisibility());
        click(w, R.id.wom_comment);
        WOMDetailActivity d = start(WOMDetailActivity.class, shadowOf(w).getNextStartedActivity());
        ListView list = (ListView) d.findViewById(R.id.load_more_list);
        await(() -> list.getCount() == 21 && list.getChildCount() > 0); // 20 and the footer
        // Position 20 is the footer. Bringing it on screen loads page 2, after which 22 means 22
        // comments and no footer.
        list.setSelection(20);
        await(() -> list.getCount() == 22); // page 2, no footer

        list.setSelection(0);
        await(() -> list.getFirstVisiblePosition() == 0);
        assertEquals("咖啡很香，环境安静", row(list, 0, R.id.commit_content));
        // The reply button inside the row starts the reply screen, not the row itself.
        list.getChildAt(0).findViewById(R.id.commit_btn).performClick();
        Intent reply = shadowOf(d).getNextStartedActivity();
        assertEquals(HuifuActivity.class.getName(), reply.getComponent().getClassName());
        // The reply screen receives the id of the comment in the row that was tapped.
        assertEquals(((Comment) list.getItemAtPosition(0)).getId(), reply.getStringExtra("id"));
        HuifuActivity h = start(HuifuActivity.class, reply);
        assertEquals("回复", text(h, R.id.toolbar_title));
        click(h, R.id.toolbar_rightbtn);
        awaitToast("内容不能为空");
        type(h, R.id.feedback, "谢谢您的好评");
        click(h, R.id.toolbar_rightbtn);
        awaitToast("反馈成功");
        // A successful reply closes the screen.
        assertTrue(h.isFinishing());
    }

    private static String row(ListView list, int i, int id) {
        // i is an on-screen child index, not an adapter position, so it matches the data only when
        // the list shows its first row.
        return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
    }

    private static int status(ListView list, int i) {
        // The shadow drawable reports the resource id it was loaded from, which lets the test
        // compare icons without comparing bitmaps.
        return shadowOf(((ImageView) list.getChildAt(i).findViewById(R.id.message_reslove_img)).getDrawable())
                .getCreatedFromResId();
    }

    private static MessageDetailActivity open(WOMActivity w, ListView list, int i) {
        // The click goes to the row's message_info view. The helper then starts whatever activity
        // that click queued.
        list.getChildAt(i).findViewById(R.id.message_info).performClick();
        return start(MessageDetailActivity.class, shadowOf(w).getNextStartedActivity());
    }

    /** The replies as the thread shows them (all in the list's first row). */
    private static List<String> thread(MessageDetailActivity a) {
        ListView l = (ListView) a.findViewById(R.id.message_detail_list);
        List<String> texts = new ArrayList<>();
        // An empty or not yet laid-out list gives an empty result rather than failing, so callers
        // can poll on its size.
        if (l.getCount() > 0 && l.getChildCount() > 0) {
            ViewGroup poi = (ViewGroup) l.getChildAt(0).findViewById(R.id.poiLayout);
            for (int i = 0; i < poi.getChildCount(); i++) {
                texts.add(((TextView) poi.getChildAt(i).findViewById(R.id.message_info)).getText().toString());
            }
        }
        return texts;
    }
}
