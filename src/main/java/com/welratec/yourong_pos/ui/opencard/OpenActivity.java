/*
 * A form for opening a membership card for a customer. The ViewPager pages through the cards that
 * ManagerCardDao loads, and the page showing when the button is pressed picks the card. When the
 * phone field loses focus, OpenCardDao looks up that customer, and a code-2 result fills the form
 * through updateUI. Sex, education and two dates are chosen in dialogs instead of typed. The
 * button checks name, sex and birthday, then sends every field with the current card's id. Results
 * come back in onRequestSuccess as codes 0, 1 and 2, and failures show the returned message.
 */
package com.welratec.yourong_pos.ui.opencard;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.CardItemAdapter;
import com.welratec.yourong_pos.bean.Consumer;
import com.welratec.yourong_pos.model.ManagerCardDao;
import com.welratec.yourong_pos.model.OpenCardDao;
import com.viewpagerindicator.CirclePageIndicator;

public class OpenActivity extends ToolBarActivity {


    @InjectView(R.id.open_card_circle)
    CirclePageIndicator openCardCircle;
    @InjectView(R.id.open_card_viewpager)
    ViewPager openCardViewpager;

    @InjectView(R.id.open_card_phone)
    EditText openCardPhone;
    @InjectView(R.id.open_card_info)
    EditText openCardInfo;
    @InjectView(R.id.open_card_sex)
    TextView mOpenCardSex;
    @InjectView(R.id.open_card_birthday)
    TextView mOpenCardBirthday;
    @InjectView(R.id.open_card_email)
    EditText mOpenCardEmail;
    @InjectView(R.id.open_card_edu)
    TextView mOpenCardEdu;
    @InjectView(R.id.open_card_job)
    EditText mOpenCardJob;
    @InjectView(R.id.open_card_wage)
    EditText mOpenCardWage;
    @InjectView(R.id.open_card_hobby)
    EditText mOpenCardHobby;
    @InjectView(R.id.open_events_info)
    EditText mOpenEventsInfo;
    @InjectView(R.id.open_card_address)
    EditText mOpenCardAddress;
    @InjectView(R.id.open_card_photocard)
    EditText mOpenCardPhotocard;

    /**
     * Built on the list from managerCardDao.getAllCards(), so the page index in openCardViewpager
     * is also an index into that list.
     */
    CardItemAdapter adapter;
    OpenCardDao dao = new OpenCardDao(this);
    ManagerCardDao managerCardDao = new ManagerCardDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.open_activity);
        ButterKnife.inject(this);
        // Starts loading the cards before the adapter is created. The code-0 branch later tells
        // the adapter to redraw its pages.
        managerCardDao.getAllCard();

        adapter = new CardItemAdapter(getSupportFragmentManager(), this, managerCardDao.getAllCards());
        openCardViewpager.setAdapter(adapter);
        openCardCircle.setViewPager(openCardViewpager);
        openCardPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The lookup runs only when focus leaves a non-empty phone field. Gaining focus,
                // or leaving the field empty, sends nothing.
                if (!hasFocus) {
                    String phone = openCardPhone.getText().toString();
                    if (!StringUtils.isNull(phone)) {
                        dao.requestUserInfo(phone);
                    }
                }
            }
        });

    }

    @Override
    public void onRequestSuccess(int code) {
        // Any result hides the spinner. A code other than 0, 1 or 2 does nothing else.
        showProgress(false);
        if(code == 0){
            adapter.notifyDataSetChanged();
        }else if(code ==1){
            // Code 1 means the card was opened: all twelve input fields are blanked for the next
            // customer. The card page that was showing stays selected.
            MessageUtils.showShortToast(this,"开卡成功");
            openCardPhone.setText("");
            openCardInfo.setText("");
            mOpenCardSex.setText("");
            mOpenCardBirthday.setText("");
            mOpenCardEmail.setText("");
            mOpenCardEdu.setText("");
            mOpenCardJob.setText("");
            mOpenCardWage.setText("");
            mOpenCardHobby.setText("");
            mOpenEventsInfo.setText("");
            mOpenCardAddress.setText("");
            mOpenCardPhotocard.setText("");
        }else if(code ==2){
            updateUI(dao.getConsumer());
        }


    }

    @Override
    public void onRequestFaild(String code, String message) {

        showProgress(false);
        // Unlike MessageDetailActivity, this does not call the base handler. It only shows the
        // message it receives.
        MessageUtils.showShortToast(this,message);
    }
    /**
     * Copies a looked-up customer into the form. Any field the customer lacks gets that value
     * written as is, and it replaces whatever was typed there.
     */
    private void updateUI(Consumer consumer){
        openCardInfo.setText(consumer.getName());
        // "M" shows as 男, and any other non-null value shows as 女. A null sex leaves the field
        // unchanged.
        if(consumer.getSex() !=null){
            mOpenCardSex.setText(consumer.getSex().equals("M")?"男":"女");
        }

        mOpenCardBirthday.setText(consumer.getBirth());
        mOpenCardEmail.setText(consumer.getEmail());
        mOpenCardEdu.setText(consumer.getEdu());
        mOpenCardJob.setText(consumer.getJob());
        mOpenCardWage.setText(consumer.getSalary());
        mOpenCardHobby.setText(consumer.getInterset());
        mOpenEventsInfo.setText(consumer.getEvents());
        mOpenCardAddress.setText(consumer.getAddress());
        mOpenCardPhotocard.setText(consumer.getPhotocard());
    }

    @OnClick({R.id.open_card_btn, R.id.open_card_sex, R.id.open_card_birthday,
            R.id.open_card_edu, R.id.open_events_info})
    public void openCardClick(View view) {
        switch (view.getId()) {
            case R.id.open_card_btn://开卡
                String openCardPhoneStr = openCardPhone.getText().toString();//手机号码
                String openCardInfoStr = openCardInfo.getText().toString();//姓名
                String sex = mOpenCardSex.getText().toString();//性别
                String birthday = mOpenCardBirthday.getText().toString();//生日
                String email = mOpenCardEmail.getText().toString();//电子邮件
                String edu = mOpenCardEdu.getText().toString();//教育程度
                String job = mOpenCardJob.getText().toString();//公司
                String wage = mOpenCardWage.getText().toString();//工资
                String hobby = mOpenCardHobby.getText().toString();//爱好
                String events = mOpenEventsInfo.getText().toString();//重要日期
                String address = mOpenCardAddress.getText().toString();//家庭地址
                String photocard = mOpenCardPhotocard.getText().toString();//ka号码

                // Only name, sex and birthday are required. An empty phone number or card number
                // passes this check.
                if(StringUtils.isNull(openCardInfoStr) || StringUtils.isNull(sex) || StringUtils.isNull(birthday)){
                    MessageUtils.showShortToast(this,"信息不全");
                    return ;
                }
                // Guards the index lookup below. With no cards loaded, get(getCurrentItem()) would
                // have nothing to return.
                if (managerCardDao.getAllCards().isEmpty()) {
                    MessageUtils.showShortToast(this, "暂无会员卡");
                    return;
                }
                showProgress(true,getString(R.string.progress));
                // The card id comes from the page currently showing: on the third page,
                // getCurrentItem() is 2 and the third card's id is sent. 男 is sent as "M" and
                // anything else as "F".
                dao.requestOpenCard(openCardPhoneStr, managerCardDao.getAllCards().get(openCardViewpager.getCurrentItem()).getId(),
                        sex.equals("男") ? "M" : "F", birthday, openCardInfoStr, email, edu, job, wage, hobby, events, address, photocard);
                break;
            case R.id.open_card_sex://性别
                // A new listener per dialog, so its index starts at 0 each time and matches the
                // item pre-checked by setSingleChoiceItems. Pressing 确定 without tapping therefore
                // picks 男.
                final ChoiceOnClickListener choiceListener = new ChoiceOnClickListener();
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("性别");
                String[] items = {"男", "女"};

                builder.setSingleChoiceItems(items, 0, choiceListener);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        int which = choiceListener.getWhich();
                        if (which == 0) {
                            mOpenCardSex.setText("男");
                        } else {
                            mOpenCardSex.setText("女");
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.open_card_birthday://生日
                new DatePickerDialog(OpenActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1. Choosing year 1990, month
                        // index 4, day 9 stores "1990-5-9", without zero padding.
                        mOpenCardBirthday.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, 1988, 1, 1).show();
                break;
            case R.id.open_card_edu://教育程度
                final ChoiceOnClickListener choiceListener1 = new ChoiceOnClickListener();
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                builder1.setTitle("教育程度");
                String[] items1 = {"中专", "大专", "本科", "硕士", "博士", "其他"};

                // Item 0 starts checked, and choiceListener1 also starts at 0, so confirming
                // without a tap stores 中专.
                builder1.setSingleChoiceItems(items1, 0, choiceListener1);
                builder1.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Indexes 0 to 5 follow the order of items1. An index outside that range
                        // would leave the field unchanged.
                        int which = choiceListener1.getWhich();
                        if (which == 0) {
                            mOpenCardEdu.setText("中专");
                        } else if (which == 1) {
                            mOpenCardEdu.setText("大专");
                        } else if (which == 2) {
                            mOpenCardEdu.setText("本科");
                        } else if (which == 3) {
                            mOpenCardEdu.setText("硕士");
                        } else if (which == 4) {
                            mOpenCardEdu.setText("博士");
                        } else if (which == 5) {
                            mOpenCardEdu.setText("其他");
                        }
                    }
                });
                builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder1.create().show();
                break;
            case R.id.open_events_info://重要日期
                new DatePickerDialog(OpenActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Same date format and starting date as the birthday picker. The result is
                        // written into an EditText that is also tappable.
                        mOpenEventsInfo.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                    }
                }, 1988, 1, 1).show();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        return true;
    }

    @Override
    public String setupToolBarTitle() {
        return "开卡";
    }


    /**
     * Static, so it keeps no reference to the activity. It only records the last index tapped in a
     * single-choice dialog, for the positive button to read.
     */
    public static class ChoiceOnClickListener implements DialogInterface.OnClickListener {
        //点击的哪一个。从0开始
        private int which = 0;

        @Override
        public void onClick(DialogInterface dialog, int which) {
            //点击的哪一个
            this.which = which;
        }

        public int getWhich() {
            return which;
        }
    }

}
