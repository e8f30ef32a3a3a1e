/*
 * Binds MainActivity's views and click handling from a layout source. Four views are stored in the
 * activity's fields, and ten views route their clicks to target.onClick. Each lookup goes through
 * findRequiredView, which fails when the id is absent; its description string names the field or
 * method being bound. Every listener is a ButterKnife DebouncingOnClickListener whose doClick
 * passes the clicked view on, and MainActivity.onClick branches on that view's id. reset clears
 * only the four fields and leaves the listeners attached.
 */
package com.welratec.yourong_pos;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.arad.widget.LineView;

public class MainActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it.
   */
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_line, "field 'mainLine'");
    target.mainLine = (LineView) view;
    view = finder.findRequiredView(source, R.id.actionbar_notice_icon, "field 'mActionbarNoticeIcon'");
    target.mActionbarNoticeIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.actionbar_notice_num, "field 'mActionbarNoticeNum'");
    target.mActionbarNoticeNum = (TextView) view;
    // toolbar_notice is the one view both kept in a field and given a click listener.
    view = finder.findRequiredView(source, R.id.toolbar_notice, "field 'mToolbarNotice' and method 'onClick'");
    target.mToolbarNotice = (RelativeLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed on so onClick can choose the screen by its id.
          target.onClick(p0);
        }
      });
    // The nine main_btn views are looked up only to attach listeners and are not stored; each gets
    // its own listener instance calling the same onClick.
    view = finder.findRequiredView(source, R.id.main_btn1, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn2, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn3, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn4, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn5, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn6, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn7, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn8, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.main_btn9, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Views used after this reset, for example by a late onRequestSuccess or onEvent, would throw
   * NullPointerException.
   */
  public static void reset(MainActivity target) {
    target.mainLine = null;
    target.mActionbarNoticeIcon = null;
    target.mActionbarNoticeNum = null;
    target.mToolbarNotice = null;
  }
}
