/*
 * Home screen: it shows an unread-notice badge, draws a sales line chart from MainDao data, and
 * opens other screens from ten tappable views. onCreate binds the views, registers on the Arad
 * bus, may start a version check, then calls mainDao.requestData. The results are read in
 * onRequestSuccess, which for code 0 fills the badge, the chart and the title. While registered,
 * NoticeEvent posts update the badge count. Leaving with back takes a second press within two
 * seconds.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.widget.LineView;
import com.welratec.yourong_pos.event.NoticeEvent;
import com.welratec.yourong_pos.model.MainDao;
import com.welratec.yourong_pos.ui.opencard.OpenActivity;
import com.welratec.yourong_pos.ui.other.ReportActivity;
import com.welratec.yourong_pos.ui.other.WOMActivity;
import com.welratec.yourong_pos.ui.record.RecordActivity;
import com.welratec.yourong_pos.ui.user.LoginActivity;
import com.welratec.yourong_pos.ui.user.UserActivity;
import com.welratec.yourong_pos.ui.verify.CardCaptureActivity;
import com.welratec.yourong_pos.util.UpdateUtil;

public class MainActivity extends ToolBarActivity implements View.OnClickListener {
    /**
     * The DAO is given this activity; its results are read through its getters once
     * onRequestSuccess runs.
     */
    private MainDao mainDao = new MainDao(this);
    @InjectView(R.id.toolbar_notice)
    RelativeLayout mToolbarNotice;
    @InjectView(R.id.actionbar_notice_icon)
    ImageView mActionbarNoticeIcon;
    @InjectView(R.id.actionbar_notice_num)
    TextView mActionbarNoticeNum;
    @InjectView(R.id.main_line)
    LineView mainLine;
    /**
     * Copied from the DAO on each successful load and handed to WOMActivity; null before the first
     * load.
     */
    private String isMessage;
    private int screenWidth;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ButterKnife.inject(this);
        // Lets NoticeEvent posts reach onEvent; onDestroy unregisters so a finished screen stops
        // receiving them.
        Arad.bus.register(this);
        mToolbarNotice.setVisibility(View.VISIBLE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // The version check runs only when AppHolder holds an apk URL.
        if (AppHolder.getInstance().apkUrl != null) {
            UpdateUtil.checkVersion(this, getSupportFragmentManager(),
                    AppHolder.getInstance().apkUrl, AppHolder.getInstance().apkVerIntro);
        }
        mainDao.requestData();
    }



    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 0) {
            // With zero unread the number is hidden, but the icon keeps whatever visibility it
            // already had.
            if (mainDao.getNotice() > 0) {
                mActionbarNoticeNum.setText("" + mainDao.getNotice());
                mActionbarNoticeNum.setVisibility(View.VISIBLE);
                mActionbarNoticeIcon.setVisibility(View.VISIBLE);
            } else {
                mActionbarNoticeNum.setVisibility(View.GONE);
            }
            int size=mainDao.getSalesList().size();
            isMessage=mainDao.getIsMessage();
            if(size>0){
                int maxData = mainDao.getMaxSales().getData();
                int minData = mainDao.getMinSales().getData();
                // The +1 keeps step at least 1, so equal values cannot divide by zero below.
                // Example: max 100 and min 10 give step 31 and labels 10, 41, 72, 103, so the top
                // label always reaches the maximum.
                int step = (maxData - minData) / 3 + 1;
                String yLabels[] = new String[4];
                for (int i = 0; i < 4; i++) {
                    yLabels[i] = String.valueOf(step * i + minData);
                }
                String xLabels[]=new String[size];
                // X labels are the day values in list order, one per data point.
                for(int i=0;i<size;i++){
                    xLabels[i]=""+mainDao.getSalesList().get(i).getDay();
                }
                mainLine.setXlabel(xLabels);
                mainLine.setYlabel(yLabels);
                float distance=40f;
                // Points are spaced evenly between 40-pixel margins; a single entry sits on the left
                // one. The view must already be laid out, or the width is 0.
                float w=(mainLine.getWidth()-2*distance)/(size > 1 ? size - 1 : 1);
                float[] dataX = new float[size];
                for (int i = 0; i < size; i++) {
                    dataX[i] = i * w+distance;
                }
                float h=mainLine.getHeight();
                // Four labels span three gaps inside the 40-pixel top and bottom margins. Example:
                // height 340 gives h1 100; with min 10 and step 31, a value of 41 lands at
                // 340-40-100 = 200.
                float h1=(h-2f*distance)/3f;
                float[] dataY = new float[size];
                for (int i = 0; i < size; i++) {
                    // Each value is placed against the amount labels: one label step is a third of
                    // the inner height, counted up from the lowest label.
                    dataY[i] =h-distance-h1*(mainDao.getSalesList().get(i).getData()-minData)/step;
                }
                mainLine.setDataX(dataX);
                mainLine.setDataY(dataY);
                mainLine.startAnimation();
            }
            // The title comes from the DAO, so it is refreshed here once data has arrived.
            if (mTitle != null && setupToolBarTitle() != null) {
                mTitle.setText(setupToolBarTitle());
            }
        }
    }

    @OnClick({R.id.main_btn1, R.id.main_btn2, R.id.main_btn3, R.id.main_btn4, R.id.main_btn5,
            R.id.main_btn6, R.id.main_btn7, R.id.main_btn8, R.id.main_btn9,
            R.id.toolbar_notice})
    @Override
    public void onClick(View view) {
        // Only main_btn5 starts for a result, with request code 0, which onActivityResult acts on;
        // the slide-in animation runs after every click, even one matching no branch.
        int resId = view.getId();
        Intent intent = new Intent();
        if (resId == R.id.main_btn1) {
            intent.setClass(this, CardCaptureActivity.class);
            startActivity(intent);
        } else if (resId ==R.id.main_btn2) {
            intent.setClass(this, RecordActivity.class);
            intent.putExtra("type",1);
            startActivity(intent);
        }else if (resId==R.id.main_btn3){
            intent.setClass(this,WOMActivity.class);
            intent.putExtra("isMessage",isMessage);
            startActivity(intent);
        }else if (resId==R.id.main_btn4){
            intent.setClass(this,OpenActivity.class);
            startActivity(intent);
        }else if (resId==R.id.main_btn5){
            intent.setClass(this, UserActivity.class);
            startActivityForResult(intent, 0);
        }else if (resId==R.id.main_btn6){
            intent.setClass(this,ReportActivity.class);
            intent.putExtra("state","day");
            startActivity(intent);
        }else if (resId==R.id.main_btn7){
            intent.setClass(this, RecordActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
        }else if (resId==R.id.main_btn8){
            intent.setClass(this, RecordActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
        }else if (resId==R.id.main_btn9){
            intent.setClass(this, ReportActivity.class);
            intent.putExtra("state","month");
            startActivity(intent);
        } else if (resId == R.id.toolbar_notice) {
            intent.setClass(this, NoticeListActivity.class);
            startActivity(intent);
        }
        AnimUtil.intentSlidIn(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request 0 opens LoginActivity and finishes this screen, so it is not
        // left beneath the login.
        if(resultCode==RESULT_OK){
            if(requestCode==0) {//注销
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        }
    }



    @Override
    public String setupToolBarTitle() {
        return mainDao.getTitle();
    }


    public void onEvent(NoticeEvent event) {
        // Only the number view changes here; unlike the load path, the icon's visibility is left
        // as it is.
        if (event.getNoticeUnRead() > 0) {
            mActionbarNoticeNum.setText("" + event.getNoticeUnRead());
            mActionbarNoticeNum.setVisibility(View.VISIBLE);
        } else {
            mActionbarNoticeNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
    }

    /**
     * touchTime starts at 0, so the first back press always shows the toast instead of exiting.
     */
    private long waitTime = 2000;
    private long touchTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();

            // Example: presses 1500 ms apart exit; presses 2500 ms apart show the toast again and
            // restart the window from the later press.
            if ((currentTime - touchTime) >= waitTime) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                touchTime = currentTime;
            } else {
                this.finish();
                // After finishing, System.exit ends the whole process, not only this screen.
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
