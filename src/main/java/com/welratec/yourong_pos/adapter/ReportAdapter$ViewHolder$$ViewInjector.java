/*
 * Binds the six views of a ReportAdapter row holder. inject finds each view by id through the
 * finder and casts it to ImageView or TextView, failing if an id is absent from the row. reset
 * clears every field to null so the holder no longer references the row's views.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class ReportAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ReportAdapter.ViewHolder target, Object source) {
    View view;
    // A view of another type under one of these ids fails its cast here. Each description string
    // names the field it fills.
    view = finder.findRequiredView(source, R.id.report_img, "field 'mReportImg'");
    target.mReportImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.report_title, "field 'mReportTitle'");
    target.mReportTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_price, "field 'mReportPrice'");
    target.mReportPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_date, "field 'mReportDate'");
    target.mReportDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_sales, "field 'mReportSales'");
    target.mReportSales = (TextView) view;
    view = finder.findRequiredView(source, R.id.report_num, "field 'mReportNum'");
    target.mReportNum = (TextView) view;
  }

  public static void reset(ReportAdapter.ViewHolder target) {
    target.mReportImg = null;
    target.mReportTitle = null;
    target.mReportPrice = null;
    target.mReportDate = null;
    target.mReportSales = null;
    target.mReportNum = null;
  }
}
