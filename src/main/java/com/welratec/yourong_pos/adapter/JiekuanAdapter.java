/*
 * Adapter that fills jiekuan_item rows from a JieKuan list held by reference, so callers change
 * the list and then call notifyDataSetChanged().
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.JieKuan;

import java.util.List;

/**
 * 结款记录：时间、金额、状态
 */
public class JiekuanAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<JieKuan> list;

    public JiekuanAdapter(Context context, List<JieKuan> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Passing parent with false takes the parent's layout params without attaching the
            // row; the ListView attaches it.
            view = mInflater.inflate(R.layout.jiekuan_item, parent, false);
        }
        // Recycled rows are rebound in full, and each TextView is looked up again on every bind.
        // The money shows as ￥ followed by the value's text form.
        JieKuan item = list.get(position);
        ((TextView) view.findViewById(R.id.jiekuan_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.jiekuan_money)).setText("￥" + item.getMoney());
        ((TextView) view.findViewById(R.id.jiekuan_state)).setText(item.getState());
        return view;
    }
}
