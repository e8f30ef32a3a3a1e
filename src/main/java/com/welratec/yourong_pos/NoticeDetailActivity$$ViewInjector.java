/*
 * Binds NoticeDetailActivity's title and body text views through required lookups, which fail when
 * an id is absent, and reset sets both fields back to null.
 */
package com.welratec.yourong_pos;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NoticeDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, NoticeDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_title, "field 'mNoticeTitle'");
    target.mNoticeTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_info, "field 'mNoticeInfo'");
    target.mNoticeInfo = (TextView) view;
  }

  public static void reset(NoticeDetailActivity target) {
    target.mNoticeTitle = null;
    target.mNoticeInfo = null;
  }
}
