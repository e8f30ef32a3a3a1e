/*
 * Binds the five message-detail views found in the layout to fields of MessageDetailActivity, and
 * sets those fields back to null. inject must run after the layout is in place, because every
 * lookup is required. reset drops only these five references.
 */
package com.welratec.yourong_pos.ui.message;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class MessageDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailActivity target, Object source) {
    View view;
    // A required lookup fails with an error naming this field if the id is missing from source, so
    // inject either fills every field or stops.
    view = finder.findRequiredView(source, R.id.message_detail_list, "field 'message_detail_list'");
    target.message_detail_list = (ListView) view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'message_time'");
    target.message_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_info, "field 'message_info'");
    target.message_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.message_btn_add_detail, "field 'message_btn_add_detail'");
    target.message_btn_add_detail = (Button) view;
    view = finder.findRequiredView(source, R.id.message_detail_add_text, "field 'message_detail_add_text'");
    target.message_detail_add_text = (EditText) view;
  }

  public static void reset(MessageDetailActivity target) {
    target.message_detail_list = null;
    target.message_time = null;
    target.message_info = null;
    target.message_btn_add_detail = null;
    target.message_detail_add_text = null;
  }
}
