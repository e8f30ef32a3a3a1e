/*
 * Binds the four views of a message row to MessageAdapter.ViewHolder. inject looks up each id in
 * the row and casts the result to the field's type, failing on a missing id.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class MessageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.realname, "field 'realname'");
    target.realname = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.message_time, "field 'message_time'");
    target.message_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.message_info, "field 'message_info'");
    target.message_info = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.message_reslove_img, "field 'message_reslove_img'");
    target.message_reslove_img = (android.widget.ImageView) view;
  }

  /**
   * Clears the references so the holder no longer points at the row's views.
   */
  public static void reset(MessageAdapter.ViewHolder target) {
    target.realname = null;
    target.message_time = null;
    target.message_info = null;
    target.message_reslove_img = null;
  }
}
