/*
 * Looks up the three password fields of ChangePwdActivity and assigns them, then wires the change
 * button so that a click calls changPwd. reset clears only the three fields and leaves the
 * button's listener attached.
 */
package com.welratec.yourong_pos.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class ChangePwdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.welratec.yourong_pos.ui.user.ChangePwdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.change_pwd_newpwd, "field 'mChangePwdNewpwd'");
    target.mChangePwdNewpwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_againpwd, "field 'mChangePwdAgainpwd'");
    target.mChangePwdAgainpwd = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.change_pwd_oldpwd, "field 'mChangePwdOldpwd'");
    target.mChangePwdOldpwd = (android.widget.EditText) view;
    // The button is looked up only to attach the listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.change_pwd_btn, "method 'changPwd'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.changPwd();
        }
      });
  }

  public static void reset(com.welratec.yourong_pos.ui.user.ChangePwdActivity target) {
    target.mChangePwdNewpwd = null;
    target.mChangePwdAgainpwd = null;
    target.mChangePwdOldpwd = null;
  }
}
