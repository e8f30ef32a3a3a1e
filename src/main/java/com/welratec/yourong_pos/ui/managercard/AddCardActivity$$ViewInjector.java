/*
 * Binds AddCardActivity's view fields to their layout views by resource id and attaches its click
 * handlers. inject looks each view up through the finder, casts it to the field's type and stores
 * it on the target; reset sets every field back to null. Both date fields share chooseTime, and
 * the submit button gets only a listener that calls addCard, with no field. Each description
 * string names the field or method that needs the view, for the error findRequiredView raises when
 * the id is absent.
 */
package com.welratec.yourong_pos.ui.managercard;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.welratec.yourong_pos.R;
import com.viewpagerindicator.CirclePageIndicator;

public class AddCardActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AddCardActivity target, Object source)
    {
        // A missing view throws at its lookup, so the fields after it stay unset.
        target.mAddCardCircle = ((CirclePageIndicator)finder.findRequiredView(source, R.id.add_card_circle, "field 'mAddCardCircle'"));
        target.mAddCardViewpager = ((ViewPager)finder.findRequiredView(source, R.id.add_card_viewpager, "field 'mAddCardViewpager'"));
        target.mAddCardRadio1 = ((RadioButton)finder.findRequiredView(source, R.id.add_card_radio_1, "field 'mAddCardRadio1'"));
        target.mAddCardRadio2 = ((RadioButton)finder.findRequiredView(source, R.id.add_card_radio_2, "field 'mAddCardRadio2'"));
        target.mAddCardRadio3 = ((RadioButton)finder.findRequiredView(source, R.id.add_card_radio_3, "field 'mAddCardRadio3'"));
        target.mAddCardRadio4 = ((RadioButton)finder.findRequiredView(source, R.id.add_card_radio_4, "field 'mAddCardRadio4'"));
        target.mAddCardRadioGroup = ((RadioGroup)finder.findRequiredView(source, R.id.add_card_radioGroup, "field 'mAddCardRadioGroup'"));
        target.mAddCardTxt1 = ((EditText)finder.findRequiredView(source, R.id.add_card_txt1, "field 'mAddCardTxt1'"));
        target.mAddCardTxt2 = ((EditText)finder.findRequiredView(source, R.id.add_card_txt2, "field 'mAddCardTxt2'"));
        // The one view is both stored as mAddCardTime1 and given a listener, so the local is
        // reused instead of looking the id up twice.
        View view = finder.findRequiredView(source, R.id.add_card_time1, "field 'mAddCardTime1' and method 'chooseTime'");
        target.mAddCardTime1 = ((EditText)view);
        // The debouncing listener ignores clicks that arrive before it re-enables itself, so a
        // quick double tap opens one date picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clickedView)
            {
                target.chooseTime(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.add_card_time2, "field 'mAddCardTime2' and method 'chooseTime'");
        target.mAddCardTime2 = ((EditText)view);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clickedView)
            {
                target.chooseTime(clickedView);
            }
        });
        target.mAddCardName = ((EditText)finder.findRequiredView(source, R.id.add_card_name, "field 'mAddCardName'"));
        // The same debouncing keeps a double tap on the button from calling addCard twice.
        finder.findRequiredView(source, R.id.add_card_btn, "method 'addCard'").setOnClickListener(new DebouncingOnClickListener()
        {
            public void doClick(View clickedView)
            {
                target.addCard();
            }
        });
    }

    /**
     * Clears only the fields; the listeners set in inject stay on the views.
     */
    public static void reset(AddCardActivity target)
    {
        target.mAddCardCircle = null;
        target.mAddCardViewpager = null;
        target.mAddCardRadio1 = null;
        target.mAddCardRadio2 = null;
        target.mAddCardRadio3 = null;
        target.mAddCardRadio4 = null;
        target.mAddCardRadioGroup = null;
        target.mAddCardTxt1 = null;
        target.mAddCardTxt2 = null;
        target.mAddCardTime1 = null;
        target.mAddCardTime2 = null;
        target.mAddCardName = null;
    }
}
