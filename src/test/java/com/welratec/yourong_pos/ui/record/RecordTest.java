package com.welratec.yourong_pos.ui.record;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.arad.support.loadmore.LoadMoreBaseAdapter;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issued / verified / income records, paged by scrolling. */
public class RecordTest extends ShopTest {
    /**
     * Data rows only; the list's getCount also counts the load-more footer.
     */
    public static List<?> rows(ListView l) {
        return ((LoadMoreBaseAdapter<?>) l.getAdapter()).getListData();
    }

    /** Scrolls the list to its last row and lets it lay out, as a finger would. */
    public static void scrollToEnd(ListView l) {
        // While more pages remain, the last position is the footer, and reaching it loads the next
        // page.
        l.setSelection(l.getCount() - 1);
        // Runs the main looper until idle so the list lays out its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last row on screen. */
    public static String lastShown(ListView l) {
        // Casts the last child to TextView, so it is called only while the footer is the last row
        // on screen.
        return ((TextView) l.getChildAt(l.getChildCount() - 1)).getText().toString();
    }

    /** Checks the first page, the footer while more, the next page on scrolling, no footer at the end. */
    public static void pages(ListView l, int total) {
        await(() -> rows(l).size() > 0);
        // The first page holds 20 rows, and the footer makes 21.
        assertEquals(20, rows(l).size());
        assertEquals(21, l.getCount());
        scrollToEnd(l);
        assertEquals("加载中...", lastShown(l));
        await(() -> rows(l).size() > 20);
        // This expects exactly one more page, so total lies between 21 and 40; for example 34 is
        // 20 + 14, and with no footer the count equals total.
        assertEquals(total, rows(l).size());
        assertEquals(total, l.getCount());
    }

    static ListView open(int type, String title) {
        // The "type" extra picks the record: 0 issued, 1 verified, 2 income.
        RecordActivity a = start(RecordActivity.class, new Intent().putExtra("type", type));
        assertEquals(title, text(a, R.id.toolbar_title));
        return (ListView) a.findViewById(R.id.record_listView);
    }

    @Test
    public void records() {
        ListView issued = open(0, "发放记录");
        await(() -> rows(issued).size() > 0);
        // 7 rows fit on one page, so no footer is added.
        assertEquals(7, rows(issued).size());
        assertEquals(7, issued.getCount());
        await(() -> issued.getChildCount() > 0);
        String first = ((TextView) issued.getChildAt(0).findViewById(R.id.record_item_content)).getText().toString();
        assertTrue(first, first.contains("领取") && first.contains("卡号"));

        pages(open(1, "验证流水"), 34);
        ListView income = open(2, "进账");
        pages(income, 28);
        // The first income row shows a 合计 summary in its time field.
        String row = ((TextView) income.getChildAt(0).findViewById(R.id.record_item_time)).getText().toString();
        assertTrue(row, row.contains("合计"));
    }
}
