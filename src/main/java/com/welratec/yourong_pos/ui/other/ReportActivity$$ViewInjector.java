/*
 * Binds ReportActivity's report list view from the given source when injecting and sets it back to
 * null on reset, which is what ButterKnife.inject(this) in ReportActivity runs.
 */
package com.welratec.yourong_pos.ui.other;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class ReportActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, ReportActivity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.report_listview, "field 'mReportListview'");
    target.mReportListview = ((ListView)view);
  }
  
  public static void reset(ReportActivity target)
  {
    target.mReportListview = null;
  }
}
