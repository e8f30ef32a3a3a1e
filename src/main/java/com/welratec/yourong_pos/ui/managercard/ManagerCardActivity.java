/*
 * Shows the member cards in a list: onCreate asks ManagerCardDao for all cards and shows a
 * progress indicator. Every success hides the indicator and redraws the list from the adapter. The
 * add button opens AddCardActivity for a result, and a RESULT_OK return runs the load again. A
 * failure hides the indicator and passes the error on to the base class.
 */
package com.welratec.yourong_pos.ui.managercard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.ManagerCardAdapter;
import com.welratec.yourong_pos.model.ManagerCardDao;

//管理会员卡
public class ManagerCardActivity extends ToolBarActivity {

    ManagerCardDao dao = new ManagerCardDao(this);
    ManagerCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_card_activity);
        // 适配器持有 dao 的卡片列表：加载（code 0）与删除（code 1）后刷新即可
        adapter = new ManagerCardAdapter(this, dao);
        ((ListView) findViewById(R.id.manager_card_list)).setAdapter(adapter);
        dao.getAllCard();
        // The indicator shows until onRequestSuccess or onRequestFaild hides it.
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Any request code is handled the same way: hide the indicator, then refresh.
        showProgress(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFaild(String errorNo, String errorMessage) {
        showProgress(false);
        super.onRequestFaild(errorNo, errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, since AddCardActivity is the only screen started for a
        // result here.
        super.onActivityResult(requestCode, resultCode, data);
        // AddCardActivity 添加成功后重新加载
        if (resultCode == RESULT_OK) {
            // A back press in AddCardActivity returns without RESULT_OK, so the list is loaded
            // again only after a card was actually added.
            dao.getAllCard();
            showProgress(true);
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "管理会员卡";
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

    @Override
    public boolean setupToolBarRightButton(ImageView rightButton) {
        rightButton.setImageResource(R.drawable.ic_add);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 0 is passed, but onActivityResult does not check it.
                startActivityForResult(new Intent(ManagerCardActivity.this, AddCardActivity.class), 0);
                AnimUtil.intentSlidIn(ManagerCardActivity.this);
            }
        });
        return true;
    }
}
