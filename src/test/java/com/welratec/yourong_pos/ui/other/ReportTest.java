/*
 * Checks the report list in its two forms, chosen by the "state" extra. The month list must fit on
 * one page: its view count equals its data rows, so there is no footer. The day list pages out to
 * 34 rows through RecordTest.pages. Tapping the first day row starts the detail screen with the
 * same state and an id, and the detail must show the card, its sales and a single line for one
 * customer.
 */
package com.welratec.yourong_pos.ui.other;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.ShopTest;

import org.junit.Test;

import static com.welratec.yourong_pos.ui.record.RecordTest.pages;
import static com.welratec.yourong_pos.ui.record.RecordTest.rows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Day / month reports, paged, and a report's detail. */
public class ReportTest extends ShopTest {
    static ReportActivity open(String state) {
        return start(ReportActivity.class, new Intent().putExtra("state", state));
    }

    @Test
    public void reports() {
        ReportActivity month = open("month");
        assertEquals("月报", text(month, R.id.toolbar_title));
        ListView ml = (ListView) month.findViewById(R.id.report_listview);
        await(() -> rows(ml).size() > 0);
        // Equal counts mean the adapter adds no "loading" footer, so the whole month list came in
        // one page.
        assertEquals(rows(ml).size(), ml.getCount());

        ReportActivity day = open("day");
        assertEquals("日报", text(day, R.id.toolbar_title));
        ListView l = (ListView) day.findViewById(R.id.report_listview);
        // After this call the list sits scrolled to its end, which is why the first row is
        // re-selected next.
        pages(l, 34);

        l.setSelection(0);
        // getChildAt indexes on-screen children, so row 0 can be read only once the list has laid
        // out from the top.
        await(() -> l.getFirstVisiblePosition() == 0 && l.getChildCount() > 0);
        String title = ((TextView) l.getChildAt(0).findViewById(R.id.report_title)).getText().toString();
        assertEquals("已消费1次", ((TextView) l.getChildAt(0).findViewById(R.id.report_sales)).getText().toString());
        l.performItemClick(l.getChildAt(0), 0, 0);
        Intent i = shadowOf(day).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("day", i.getStringExtra("state"));
        // Only the part of the id before the first "_" has to match the start of the row's title,
        // and the rest is not checked.
        assertTrue(title.startsWith(i.getStringExtra("id").split("_")[0]));

        ReportDetailActivity d = start(ReportDetailActivity.class, i);
        await(() -> text(d, R.id.report_sales).length() > 0);
        assertEquals("会员8折卡", text(d, R.id.report_title));
        assertEquals("已消费1次", text(d, R.id.report_sales));
        // The detail rows live in a plain ViewGroup, so children are counted directly rather than
        // through an adapter.
        ViewGroup detail = (ViewGroup) d.findViewById(R.id.report_listview);
        assertEquals(1, detail.getChildCount());
        assertEquals("张三", ((TextView) detail.getChildAt(0).findViewById(R.id.report_detail_username)).getText().toString());
        // A containment check, so the money text may carry a currency sign or decimals around 72.
        assertTrue(((TextView) detail.getChildAt(0).findViewById(R.id.report_detail_money)).getText().toString().contains("72"));
    }
}
