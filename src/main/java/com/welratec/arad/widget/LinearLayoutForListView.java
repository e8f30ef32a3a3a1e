/*
 * Builds every row at once, with no view recycling. The layout does not watch the adapter, so
 * changes appear only after setAdapter is called again.
 */
package com.welratec.arad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * 用于ScrollView中的列表: 把适配器的每一行依次加入竖直的LinearLayout
 */
public class LinearLayoutForListView extends LinearLayout {

    public LinearLayoutForListView(Context context) {
        this(context, null);
    }

    public LinearLayoutForListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Clears the old rows so that repeated calls replace them rather than append.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }
}
