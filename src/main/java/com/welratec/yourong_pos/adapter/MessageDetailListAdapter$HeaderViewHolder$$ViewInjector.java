/*
 * Binds the store-name text view of MessageDetailListAdapter.HeaderViewHolder by id, failing if
 * the view lacks it. reset sets the field back to null.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class MessageDetailListAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailListAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tuanlist_poi_store_name, "field 'mTuanlistPoiStoreName'");
    target.mTuanlistPoiStoreName = (android.widget.TextView) view;
  }

  public static void reset(MessageDetailListAdapter.HeaderViewHolder target) {
    target.mTuanlistPoiStoreName = null;
  }
}
