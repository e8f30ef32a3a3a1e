/*
 * Renders Record rows in a load-more list, reusing row views through a tagged ViewHolder whose
 * fields ButterKnife binds. Rows are grouped by time. A row shows its time header and divider line
 * only when it is the first row or its time differs from the row above.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.support.loadmore.ILoadMoreAdapter;
import com.welratec.arad.support.loadmore.LoadMoreBaseAdapter;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Record;

import java.util.List;

public class RecordAdapter extends LoadMoreBaseAdapter<Record>{


    public RecordAdapter(Context context, List data, ILoadMoreAdapter listener) {
        super(context, data, listener);
    }

    @Override
    public View getViewForLoadMore(int position, View convertView, ViewGroup parent) {
        Record topic = getListData().get(position);
        ViewHolder vh = null;
        // A new view gets a holder stored as its tag, and a recycled view reuses that tag, so
        // inflation and view lookups happen once per view.
        if (convertView == null) {
            convertView = mlinflater.inflate(R.layout.record_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Time and subtotal share one text view, separated by a fixed run of spaces.
        vh.mRecordItemTime.setText(topic.getTime()+"           "+topic.getSubtotal());
        vh.mRecordItemContent.setText(topic.getContent());

        // Example: rows with times A, A, B show the header at 0, hide it at 1 and show it at 2.
        // Position 0 has no row above it, so it always shows. Every path sets visibility
        // explicitly, because a recycled view still carries the previous row's state.
        if(position>0)
        if(!getListData().get(position).getTime().equals(getListData().get(position-1).getTime())){
            vh.mRecordItemTime.setVisibility(View.VISIBLE);
            vh.mRecordItemTimeLine.setVisibility(View.VISIBLE);
        }else{
            vh.mRecordItemTime.setVisibility(View.GONE);
            vh.mRecordItemTimeLine.setVisibility(View.GONE);
        }else{
            vh.mRecordItemTime.setVisibility(View.VISIBLE);
            vh.mRecordItemTimeLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.record_item_time)
        TextView mRecordItemTime;
        @InjectView(R.id.record_item_content)
        TextView mRecordItemContent;
        @InjectView(R.id.record_item_time_line)
        View mRecordItemTimeLine;

        /**
         * Fills the annotated fields from the row view's children by id.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
