/*
 * Connects OpenActivity's fourteen card-opening fields to views in its layout. Five of those views
 * get click listeners that send every tap to openCardClick: the sex, birthday, education and
 * events fields, plus the open-card button. inject must run after the layout is set, because each
 * lookup is required and fails with the field or method name in its message. reset nulls the
 * fourteen fields but leaves the click listeners attached, and those still hold the target.
 */
package com.welratec.yourong_pos.ui.opencard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.yourong_pos.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OpenActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it. Each one calls openCardClick
   * with the tapped view, and openCardClick then switches on that view's id.
   */
  public static void inject(ButterKnife.Finder finder, final OpenActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.open_card_circle, "field 'openCardCircle'");
    target.openCardCircle = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.open_card_viewpager, "field 'openCardViewpager'");
    target.openCardViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.open_card_phone, "field 'openCardPhone'");
    target.openCardPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_info, "field 'openCardInfo'");
    target.openCardInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_sex, "field 'mOpenCardSex' and method 'openCardClick'");
    target.mOpenCardSex = (TextView) view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier tap is still being
    // handled, so a quick double tap reaches openCardClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCardClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.open_card_birthday, "field 'mOpenCardBirthday' and method 'openCardClick'");
    target.mOpenCardBirthday = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCardClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.open_card_email, "field 'mOpenCardEmail'");
    target.mOpenCardEmail = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_edu, "field 'mOpenCardEdu' and method 'openCardClick'");
    target.mOpenCardEdu = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCardClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.open_card_job, "field 'mOpenCardJob'");
    target.mOpenCardJob = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_wage, "field 'mOpenCardWage'");
    target.mOpenCardWage = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_hobby, "field 'mOpenCardHobby'");
    target.mOpenCardHobby = (EditText) view;
    // This view is an EditText but also routes taps to openCardClick. There it opens a date picker
    // instead of taking typed input.
    view = finder.findRequiredView(source, R.id.open_events_info, "field 'mOpenEventsInfo' and method 'openCardClick'");
    target.mOpenEventsInfo = (EditText) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCardClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.open_card_address, "field 'mOpenCardAddress'");
    target.mOpenCardAddress = (EditText) view;
    view = finder.findRequiredView(source, R.id.open_card_photocard, "field 'mOpenCardPhotocard'");
    target.mOpenCardPhotocard = (EditText) view;
    // The open-card button has no field. Only its click listener is bound, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.open_card_btn, "method 'openCardClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.openCardClick(p0);
        }
      });
  }

  public static void reset(OpenActivity target) {
    target.openCardCircle = null;
    target.openCardViewpager = null;
    target.openCardPhone = null;
    target.openCardInfo = null;
    target.mOpenCardSex = null;
    target.mOpenCardBirthday = null;
    target.mOpenCardEmail = null;
    target.mOpenCardEdu = null;
    target.mOpenCardJob = null;
    target.mOpenCardWage = null;
    target.mOpenCardHobby = null;
    target.mOpenEventsInfo = null;
    target.mOpenCardAddress = null;
    target.mOpenCardPhotocard = null;
  }
}
