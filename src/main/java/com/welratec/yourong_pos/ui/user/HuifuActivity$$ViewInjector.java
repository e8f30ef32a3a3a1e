/*
 * Binds the single text box of HuifuActivity by id, and reset clears it again.
 */
package com.welratec.yourong_pos.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class HuifuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welratec.yourong_pos.ui.user.HuifuActivity target, Object source) {
    View view;
    // Uses the same id as the feedback screen, but it is looked up in this activity's own layout.
    view = finder.findRequiredView(source, R.id.feedback, "field 'mFeedback'");
    target.mFeedback = (android.widget.EditText) view;
  }

  public static void reset(com.welratec.yourong_pos.ui.user.HuifuActivity target) {
    target.mFeedback = null;
  }
}
