/*
 * Settlement screen: onCreate starts a UserCenterDao request and shows progress. When the request
 * with code 0 succeeds, the list is filled from the DAO and the total is shown with a currency
 * sign.
 */
package com.welratec.yourong_pos.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.widget.LinearLayoutForListView;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.JiekuanAdapter;
import com.welratec.yourong_pos.model.UserCenterDao;

public class JiekuanActivity extends ToolBarActivity {

    @InjectView(R.id.jiekuan_price)
    TextView mJiekuanPrice;
    @InjectView(R.id.jiekuan_listview)
    LinearLayoutForListView mJiekuanListview;

    UserCenterDao userCenterDao = new UserCenterDao(this);
    JiekuanAdapter jiekuanAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiekuan);
        ButterKnife.inject(this);
        // No adapter is set until the success callback, so the list stays empty while the request
        // runs.
        userCenterDao.jiekuan();
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Only code 0 fills the screen; other codes leave progress showing.
        if (requestCode == 0) {
            showProgress(false);
            jiekuanAdapter = new JiekuanAdapter(this, userCenterDao.getJieKuanList());
            mJiekuanListview.setAdapter(jiekuanAdapter);
            // getMoney's value is appended as it is; for example 12.5 shows as ￥12.5.
            mJiekuanPrice.setText("￥" + userCenterDao.getMoney());
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "结款";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return true;
    }
}
