/*
 * Adapter that fills report_detail_item rows from a ReportDetail list held by reference; change
 * the list, then call notifyDataSetChanged() to refresh it.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.ReportDetail;

import java.util.List;

/**
 * 报表明细：消费者、时间、金额
 */
public class ReportDetailAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<ReportDetail> list;

    public ReportDetailAdapter(Context context, List<ReportDetail> list) {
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
            // inflate with parent and false uses the parent's layout params but leaves attaching
            // the row to the ListView.
            view = mInflater.inflate(R.layout.report_detail_item, parent, false);
        }
        // Reused rows get every field set again, so no old values remain. The money shows as ￥
        // followed by the value's text form.
        ReportDetail item = list.get(position);
        ((TextView) view.findViewById(R.id.report_detail_username)).setText(item.getUsername());
        ((TextView) view.findViewById(R.id.report_detail_time)).setText(item.getTime());
        ((TextView) view.findViewById(R.id.report_detail_money)).setText("￥" + item.getMoney());
        return view;
    }
}
