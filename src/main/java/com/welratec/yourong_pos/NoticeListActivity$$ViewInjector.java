/*
 * Binds NoticeListActivity's list view to its field through a required lookup, and reset clears
 * that field.
 */
package com.welratec.yourong_pos;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

public class NoticeListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, NoticeListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favor_listView, "field 'mFavorListView'");
    target.mFavorListView = (ListView) view;
  }

  public static void reset(NoticeListActivity target) {
    target.mFavorListView = null;
  }
}
