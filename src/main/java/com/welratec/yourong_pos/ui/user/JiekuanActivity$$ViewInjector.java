/*
 * Binds JiekuanActivity's amount label and its list container by id, and reset clears both.
 */
package com.welratec.yourong_pos.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class JiekuanActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welratec.yourong_pos.ui.user.JiekuanActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jiekuan_price, "field 'mJiekuanPrice'");
    target.mJiekuanPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.jiekuan_listview, "field 'mJiekuanListview'");
    // The view is cast to the arad LinearLayoutForListView widget, not to a ListView, so the
    // layout must declare that widget for this id or the cast fails.
    target.mJiekuanListview = (com.welratec.arad.widget.LinearLayoutForListView) view;
  }

  public static void reset(com.welratec.yourong_pos.ui.user.JiekuanActivity target) {
    target.mJiekuanPrice = null;
    target.mJiekuanListview = null;
  }
}
