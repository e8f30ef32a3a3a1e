/*
 * Binds the poiLayout container of MessageDetailListAdapter.ViewHolder, which the adapter fills
 * with message views. reset clears that reference.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class MessageDetailListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MessageDetailListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.poiLayout, "field 'mPoiLayout'");
    target.mPoiLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(MessageDetailListAdapter.ViewHolder target) {
    target.mPoiLayout = null;
  }
}
