/*
 * Binds the message_info text view of MessageDetailListAdapter.YhjViewHolder in one inflated
 * message view. reset sets it back to null so the holder drops the view.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class MessageDetailListAdapter$YhjViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailListAdapter.YhjViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_info, "field 'message_info'");
    target.message_info = (android.widget.TextView) view;
  }

  public static void reset(MessageDetailListAdapter.YhjViewHolder target) {
    target.message_info = null;
  }
}
