/*
 * Binds the record screen's list view and container layout onto RecordActivity fields by id, each
 * lookup being required, so the layout holding both ids must already be set.
 */
package com.welratec.yourong_pos.ui.record;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class RecordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welratec.yourong_pos.ui.record.RecordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_listView, "field 'mRecordListView'");
    target.mRecordListView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = (android.widget.RelativeLayout) view;
  }

  /**
   * Drops both view references so the activity no longer points at its views.
   */
  public static void reset(com.welratec.yourong_pos.ui.record.RecordActivity target) {
    target.mRecordListView = null;
    target.mContainer = null;
  }
}
