/*
 * Binds the nine views of one card management row to the fields of ManagerCardAdapter.ViewHolder,
 * and clears them again. ButterKnife.inject, called from the holder's constructor, reaches inject,
 * which looks up each id in the source row and casts the result to the field's widget type. reset
 * sets every field back to null.
 */
package com.welratec.yourong_pos.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.welratec.yourong_pos.R;

public class ManagerCardAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ManagerCardAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the row layout, and names the quoted field
    // in its message. Each cast below must match the widget type declared in the layout.
    view = finder.findRequiredView(source, R.id.remove, "field 'mRemove'");
    target.mRemove = (android.widget.ImageButton) view;
    view = finder.findRequiredView(source, R.id.card_img, "field 'mCardImg'");
    target.mCardImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'mCardName'");
    target.mCardName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_number, "field 'mCardNumber'");
    target.mCardNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_use, "field 'mCardUse'");
    target.mCardUse = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_exp, "field 'mCardExp'");
    target.mCardExp = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.card_price, "field 'mCardPrice'");
    target.mCardPrice = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.front, "field 'mFront'");
    target.mFront = (android.widget.LinearLayout) view;
  }

  public static void reset(ManagerCardAdapter.ViewHolder target) {
    target.mRemove = null;
    target.mCardImg = null;
    target.mCardName = null;
    target.mCardNumber = null;
    target.mCardUse = null;
    target.mCardExp = null;
    target.mCardPrice = null;
    target.mBack = null;
    target.mFront = null;
  }
}
