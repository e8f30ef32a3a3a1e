/*
 * Renders Report rows in a load-more list, reusing row views through a tagged ViewHolder bound by
 * ButterKnife. Each row shows the title, face value, consumption count and sold count. Its image
 * is loaded from Constants.IMAGE_URL plus the report's image path, with a placeholder used when
 * there is no path.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.Arad;
import com.welratec.arad.support.loadmore.ILoadMoreAdapter;
import com.welratec.arad.support.loadmore.LoadMoreBaseAdapter;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Report;
import com.welratec.yourong_pos.util.Constants;

import java.util.List;

public class ReportAdapter extends LoadMoreBaseAdapter<Report>{


    public ReportAdapter(Context context, List data, ILoadMoreAdapter listener) {
        super(context, data, listener);
    }

    @Override
    public View getViewForLoadMore(int position, View convertView, ViewGroup parent) {
        Report topic = getListData().get(position);
        ViewHolder vh = null;
        // Inflation and view lookups happen only for new views; recycled views get their holder
        // back from the tag.
        if (convertView == null) {
            convertView = mlinflater.inflate(R.layout.report_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.mReportTitle.setText(topic.getTitle());
        // Example: money 50 gives "面值50元", and count 3 on the next line gives "已消费3次".
        vh.mReportPrice.setText("面值"+topic.getMoney()+"元");
        // The date is always blanked, which also clears any text left from a recycled row.
        vh.mReportDate.setText("");
        vh.mReportSales.setText("已消费"+topic.getCount()+"次");
        vh.mReportNum.setText("已售"+topic.getSales());
        // Example: image "a.jpg" loads Constants.IMAGE_URL + "a.jpg". When StringUtils.isNull
        // reports the path as absent, the placeholder is set explicitly so a recycled row does not
        // keep the previous image.
        if (!StringUtils.isNull(topic.getImage())) {
            Arad.imageLoader.load(Constants.IMAGE_URL + topic.getImage())
                            .into(vh.mReportImg);
        } else {
            vh.mReportImg.setImageResource(R.drawable.ic_placeholder);
        }
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.report_img)
        ImageView mReportImg;
        @InjectView(R.id.report_title)
        TextView mReportTitle;
        @InjectView(R.id.report_price)
        TextView mReportPrice;
        @InjectView(R.id.report_date)
        TextView mReportDate;
        @InjectView(R.id.report_sales)
        TextView mReportSales;
        @InjectView(R.id.report_num)
        TextView mReportNum;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
