/*
 * Drives LoadMoreBaseAdapter and ABSLoadMoreActivity.onScroll through shared fields. Paged reports
 * more and error from the test and counts loadMore calls in loads, so each step flips a flag and
 * then checks the footer row or the load count.
 */
package com.welratec.arad.support.loadmore;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Load-more rules of the framework: the footer row and when scrolling asks for the next page. */
@RunWith(RobolectricTestRunner.class)
public class LoadMoreTest {
    boolean more = true, error;
    int loads;

    class Paged extends ABSLoadMoreActivity {
        protected void loadMore() {
            loads++;
        }

        protected BaseAdapter getAdapter() {
            return null;
        }

        protected boolean hasMore() {
            return more;
        }

        protected boolean isError() {
            return error;
        }
    }

    @Test
    public void footerAndLoadMore() {
        Paged p = new Paged();
        List<String> data = new ArrayList<String>(Arrays.asList("a", "b"));
        ListView l = new ListView(getApplication());
        LoadMoreBaseAdapter<String> ad = new LoadMoreBaseAdapter<String>(getApplication(), data, p) {
            public View getViewForLoadMore(int position, View convertView, ViewGroup parent) {
                return new View(parent.getContext());
            }
        };
        // Two data rows plus one footer row while more results remain.
        assertEquals(3, ad.getCount());
        assertEquals("加载中...", ((TextView) ad.getView(2, null, l)).getText().toString());
        // The footer has its own view type and cannot be clicked.
        assertEquals(2, ad.getViewTypeCount());
        assertNotEquals(ad.getItemViewType(0), ad.getItemViewType(2));
        assertFalse(ad.isEnabled(2));
        error = true;
        ad.notifyDataSetChanged();
        assertEquals("加载失败", ((TextView) ad.getView(2, null, l)).getText().toString());
        more = false;
        error = false;
        ad.notifyDataSetChanged();
        // With no more results and no error, the footer disappears, leaving just the data rows.
        assertEquals(2, ad.getCount());

        more = true;
        p.onScroll(l, 0, 1, 1); // only the footer: first page still on its way
        // A first visible row of 0 with 10 visible reaches 10 of 21 rows, short of the end, so
        // nothing loads.
        p.onScroll(l, 0, 10, 21);
        assertEquals(0, loads);
        // 11 plus 10 reaches all 21 rows, so one load starts.
        p.onScroll(l, 11, 10, 21);
        assertEquals(1, loads);
        error = true;
        // Neither an error nor the end of results lets a scroll at the bottom load again.
        p.onScroll(l, 11, 10, 21);
        error = false;
        more = false;
        p.onScroll(l, 11, 10, 21);
        assertEquals(1, loads);
    }
}
