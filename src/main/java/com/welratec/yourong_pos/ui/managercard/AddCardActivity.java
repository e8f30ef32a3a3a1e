/*
 * Lets the user create a member card: a card style is chosen on the swipeable pager, a card type
 * by radio button, and amounts, validity dates and a name are typed, then AddCardDao sends them.
 * onCreate asks the dao for card types, and a code 0 success refreshes the pager. addCard
 * validates the form and sends the add request; a code 1 success ends the screen with RESULT_OK.
 * The radio listener writes cardTypeSelected and addCard reads it. The pager adapter and
 * getCardTypeId both read lists held by the dao.
 */
package com.welratec.yourong_pos.ui.managercard;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.arad.utils.UIUtils;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.CardItemAdapter;
import com.welratec.yourong_pos.bean.CardType;
import com.welratec.yourong_pos.model.AddCardDao;
import com.welratec.yourong_pos.util.Constants;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Calendar;

public class AddCardActivity extends ToolBarActivity {
    @InjectView(R.id.add_card_circle)
    CirclePageIndicator mAddCardCircle;
    @InjectView(R.id.add_card_viewpager)
    ViewPager mAddCardViewpager;
    @InjectView(R.id.add_card_radio_1)
    RadioButton mAddCardRadio1;
    @InjectView(R.id.add_card_radio_2)
    RadioButton mAddCardRadio2;
    @InjectView(R.id.add_card_radio_3)
    RadioButton mAddCardRadio3;
    @InjectView(R.id.add_card_radio_4)
    RadioButton mAddCardRadio4;
    @InjectView(R.id.add_card_radioGroup)
    RadioGroup mAddCardRadioGroup;
    @InjectView(R.id.add_card_txt1)
    EditText mAddCardTxt1;
    @InjectView(R.id.add_card_txt2)
    EditText mAddCardTxt2;
    @InjectView(R.id.add_card_time1)
    EditText mAddCardTime1;
    @InjectView(R.id.add_card_time2)
    EditText mAddCardTime2;
    @InjectView(R.id.add_card_name)
    EditText mAddCardName;

    AddCardDao dao = new AddCardDao(this);
    /**
     * Captured once when the activity is built and never updated, so both date pickers always open
     * on that day, not on a date picked earlier.
     */
    Calendar calendar = Calendar.getInstance();
    CardItemAdapter adapter;
    /**
     * Stays unset until a radio button is checked, and addCard refuses to submit while it is
     * empty.
     */
    String cardTypeSelected;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_card_activity);
        ButterKnife.inject(this);
        // The hint shows the logged-in user's title as the suggested card name.
        mAddCardName.setHint(AppHolder.getInstance().user.getTitle());

        // With no input type the soft keyboard does not open, so these fields get their text from
        // the date picker that chooseTime shows.
        mAddCardTime1.setInputType(InputType.TYPE_NULL);
        mAddCardTime2.setInputType(InputType.TYPE_NULL);

        // Each option picks the matching card type id and shows or hides the second text field,
        // with a hint saying what it holds (discount, stored amount, or number of uses).
        mAddCardRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId == R.id.add_card_radio_1){
                    // cardTypeSelected holds the id of the card type whose code matches the
                    // constant, or "" if the types have not loaded yet; addCard then rejects it as
                    // empty through StringUtils.isNull.
                    cardTypeSelected = getCardTypeId(Constants.CARD1);
                    mAddCardTxt2.setVisibility(View.GONE);
                    mAddCardTxt2.setHint("");
                }else if(checkedId == R.id.add_card_radio_2){
                    cardTypeSelected = getCardTypeId(Constants.CARD2);
                    mAddCardTxt2.setVisibility(View.VISIBLE);
                    mAddCardTxt2.setHint("折扣");
                }else if(checkedId == R.id.add_card_radio_3){
                    cardTypeSelected = getCardTypeId(Constants.CARD3);
                    mAddCardTxt2.setVisibility(View.VISIBLE);
                    mAddCardTxt2.setHint("储蓄金额");
                }else if(checkedId == R.id.add_card_radio_4){
                    cardTypeSelected = getCardTypeId(Constants.CARD4);
                    mAddCardTxt2.setVisibility(View.VISIBLE);
                    mAddCardTxt2.setHint("次数");
                }
            }
        });
        // The adapter is built on the dao's card item list right after the request, and is
        // notified when the request reports code 0.
        dao.requestCardType();
        adapter = new CardItemAdapter(getSupportFragmentManager(),this,dao.getCardItemList());
        mAddCardViewpager.setAdapter(adapter);

        // Must follow setAdapter, because the page indicator rejects a pager that has no adapter
        // yet.
        mAddCardCircle.setViewPager(mAddCardViewpager);

    }

    @OnClick(R.id.add_card_btn)
    public void addCard(){
        // Only the price, the card type and the two dates are required; the second field and the
        // name may be blank.
        String textPrice = mAddCardTxt1.getText().toString();
        String txtNumber_Rate_Deposit = mAddCardTxt2.getText().toString();
        String timeValide = mAddCardTime1.getText().toString();
        String timeTo = mAddCardTime2.getText().toString();
        String name = mAddCardName.getText().toString();
        if(StringUtils.isNull(textPrice)|| StringUtils.isNull(cardTypeSelected) || StringUtils.isNull(timeValide)
                || StringUtils.isNull(timeTo)){
            MessageUtils.showShortToast(this,"信息不能为空");
            return;
        }
        // The progress dialog stays up until onRequestSuccess with code 1 or onRequestFaild hides
        // it.
        UIUtils.showProgressDialog(getSupportFragmentManager(),getString(R.string.progress));
        // The card item comes from the page currently shown in the pager, so the item list must
        // already hold entries; if it is empty, get throws instead of sending.
        dao.requestAddCardType(cardTypeSelected,dao.getCardItemList().get(mAddCardViewpager.getCurrentItem()).getId(),
                textPrice,txtNumber_Rate_Deposit,timeValide,timeTo,name);
    }

    @OnClick({R.id.add_card_time1,R.id.add_card_time2})
    public void chooseTime(View view){
        // Both branches build the same picker and differ only in which field receives the date.
        if(view.getId() == R.id.add_card_time1){
            DatePickerDialog.OnDateSetListener ondatesetlistener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months count from 0, hence the +1: picking 5 March 2024 gives
                    // month 2 and writes "2024-3-5", with no zero padding.
                    mAddCardTime1.setText(year +"-"+(month+1)+"-"+dayOfMonth);
                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(AddCardActivity.this,ondatesetlistener,calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
            datePickerDialog.show();
        }else{
            DatePickerDialog.OnDateSetListener ondatesetlistener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    mAddCardTime2.setText(year +"-"+(month+1)+"-"+dayOfMonth);
                }
            };
            DatePickerDialog datePickerDialog = new DatePickerDialog(AddCardActivity.this,ondatesetlistener,calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE));
            datePickerDialog.show();
        }


    }

    /**
     * Returns the id of the first card type whose code equals type, scanning in list order.
     */
    private String getCardTypeId(String type){
        for(CardType cardType : dao.getCardTypeList()){
            if(cardType.getCode().equals(type)){
                return cardType.getId();
            }
        }
        // Reached when no code matches or the type list is still empty.
        return "";
    }
    @Override
    public void onRequestSuccess(int requestCode) {
        // Other request codes are ignored here.
        if(requestCode == 0){
            adapter.notifyDataSetChanged();
        }else if(requestCode == 1){
            UIUtils.hideDialog(getSupportFragmentManager());
            MessageUtils.showShortToast(AddCardActivity.this,"添加成功");
            // RESULT_OK tells ManagerCardActivity to reload its list; it is set before finish so
            // the result reaches the caller.
            setResult(RESULT_OK);
            finish();
            AnimUtil.intentSlidOut(AddCardActivity.this);
        }
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        super.onRequestFaild(errorNo, errorMessage);
        // Also runs when the card type load fails, before any dialog was shown.
        UIUtils.hideDialog(getSupportFragmentManager());
    }
    @Override
    public String setupToolBarTitle() {
        return "添加会员卡";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        // The toolbar back arrow acts like the system back key, so the screen closes without
        // RESULT_OK and the list is not reloaded.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }
}
