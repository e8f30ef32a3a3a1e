/*
 * Binds ReportDetailActivity's title text, sales text and report list from the given source when
 * injecting. Each view is looked up as required and cast to the field's type. Reset sets all three
 * fields back to null.
 */
package com.welratec.yourong_pos.ui.other;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.arad.widget.LinearLayoutForListView;
import com.welratec.yourong_pos.R;

public class ReportDetailActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ReportDetailActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.report_title, "field 'mReportTitle'");
    target.mReportTitle = ((TextView)view);
    View view1 = finder.findRequiredView(source, R.id.report_sales, "field 'mReportSales'");
    target.mReportSales = ((TextView)view1);
    View view2 = finder.findRequiredView(source, R.id.report_listview, "field 'mReportListview'");
    target.mReportListview = ((LinearLayoutForListView)view2);
  }
  
  public static void reset(ReportDetailActivity target)
  {
    target.mReportTitle = null;
    target.mReportSales = null;
    target.mReportListview = null;
  }
}
