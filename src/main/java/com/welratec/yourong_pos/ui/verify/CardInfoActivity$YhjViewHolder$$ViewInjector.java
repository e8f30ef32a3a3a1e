/*
 * Looks up the four views of one coupon row inside source and stores them in a YhjViewHolder, and
 * reset clears the same four fields. The holder's constructor reaches this through
 * ButterKnife.inject, so each inflated row is bound once and afterwards reused from its tag.
 */
package com.welratec.yourong_pos.ui.verify;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class CardInfoActivity$YhjViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardInfoActivity.YhjViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yhj_img_check, "field 'radioButton'");
    target.radioButton = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.yhj_money, "field 'yhjMoney'");
    target.yhjMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_user_time, "field 'yhjUseTime'");
    target.yhjUseTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.yhj_item_rl, "field 'yhjRelative'");
    target.yhjRelative = (RelativeLayout) view;
  }

  public static void reset(CardInfoActivity.YhjViewHolder target) {
    target.radioButton = null;
    target.yhjMoney = null;
    target.yhjUseTime = null;
    target.yhjRelative = null;
  }
}
