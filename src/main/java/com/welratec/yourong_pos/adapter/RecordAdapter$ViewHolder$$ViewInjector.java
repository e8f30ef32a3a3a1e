/*
 * Wires the three views of a RecordAdapter row holder. inject looks up each view by id through the
 * finder and stores it in the holder's fields, failing if any id is absent from the row. reset
 * sets all three fields back to null so the holder drops its views.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class RecordAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RecordAdapter.ViewHolder target, Object source) {
    View view;
    // The description names the target field and is what the failure reports when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.record_item_time, "field 'mRecordItemTime'");
    target.mRecordItemTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.record_item_content, "field 'mRecordItemContent'");
    target.mRecordItemContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.record_item_time_line, "field 'mRecordItemTimeLine'");
    target.mRecordItemTimeLine = view;
  }

  public static void reset(RecordAdapter.ViewHolder target) {
    target.mRecordItemTime = null;
    target.mRecordItemContent = null;
    target.mRecordItemTimeLine = null;
  }
}
