/*
 * Binds the views of the card detail layout to CardInfoActivity's fields and attaches its two
 * listeners, using ButterKnife's Finder to look up each id inside source. inject must run after
 * the layout is set, because every lookup uses an id from that layout, and the quoted text names
 * the field or method in the error raised when an id is missing. reset nulls the same ten fields
 * so the activity no longer holds its views.
 */
package com.welratec.yourong_pos.ui.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.yourong_pos.R;

public class CardInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CardInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lay_out_yhj_list, "field 'lay_out_yhj_list'");
    target.lay_out_yhj_list = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yhj_list_view, "field 'yhj_list_view'");
    target.yhj_list_view = (ListView) view;
    view = finder.findRequiredView(source, R.id.last_zhifu_e, "field 'last_zhifu_e'");
    target.last_zhifu_e = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_img, "field 'mCardImg'");
    target.mCardImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.card_name, "field 'mCardName'");
    target.mCardName = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_number, "field 'mCardNumber'");
    target.mCardNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_info_txt, "field 'mCardInfoTxt'");
    target.mCardInfoTxt = (TextView) view;
    view = finder.findRequiredView(source, R.id.card_info_consume, "field 'mCardInfoConsume' and method 'onFocusChange'");
    target.mCardInfoConsume = (EditText) view;
    // Any focus change, gained or lost, calls onFocusChange; that method checks for itself whether
    // the field still has focus.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(
          android.view.View p0,
          boolean p1
        ) {
          target.onFocusChange();
        }
      });
    view = finder.findRequiredView(source, R.id.card_info_umoney, "field 'mCardInfoUmoney'");
    target.mCardInfoUmoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.srmoney, "field 'srmoney'");
    target.srmoney = (TextView) view;
    // The submit button only gets a listener and no field holds it, which is why reset leaves it
    // out.
    view = finder.findRequiredView(source, R.id.card_info_btn, "method 'onClick'");
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // submit twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(CardInfoActivity target) {
    target.lay_out_yhj_list = null;
    target.yhj_list_view = null;
    target.last_zhifu_e = null;
    target.mCardImg = null;
    target.mCardName = null;
    target.mCardNumber = null;
    target.mCardInfoTxt = null;
    target.mCardInfoConsume = null;
    target.mCardInfoUmoney = null;
    target.srmoney = null;
  }
}
