/*
 * Binds the feedback text box and both buttons of FeedbackActivity, and routes clicks on either
 * button to the same onClick, which tells them apart by view id. reset clears the three fields but
 * leaves both click listeners attached.
 */
package com.welratec.yourong_pos.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welratec.yourong_pos.ui.user.FeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'");
    target.mFeedback = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = (android.widget.TextView) view;
    // Each button gets its own debouncing listener, which hands the clicked view on so onClick can
    // read its id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_tjly, "field 'btnTjly' and method 'onClick'");
    target.btnTjly = (android.widget.TextView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.welratec.yourong_pos.ui.user.FeedbackActivity target) {
    target.mFeedback = null;
    target.btnCall = null;
    target.btnTjly = null;
  }
}
