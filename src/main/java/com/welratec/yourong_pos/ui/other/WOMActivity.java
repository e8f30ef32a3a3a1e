/*
 * Shows the word-of-mouth screen: a button opens the review list, and when the starting intent
 * carries isMessage "1" the merchant's messages are requested and listed. The activity is the
 * dao's result listener, and a request code of 0 refreshes the list from the dao's data.
 */
package com.welratec.yourong_pos.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.MessageAdapter;
import com.welratec.yourong_pos.model.MessageDao;

/**
 * 口碑：商户的留言（extra "isMessage" 为 "1" 时显示），以及进入评价列表
 */
public class WOMActivity extends ToolBarActivity {

    /**
     * Built with this activity as its listener, so results come back through onRequestSuccess.
     */
    MessageDao messageDao = new MessageDao(this);
    MessageAdapter messageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wom_activity);
        findViewById(R.id.wom_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WOMActivity.this, WOMDetailActivity.class));
                AnimUtil.intentSlidIn(WOMActivity.this);
            }
        });
        ListView listView = (ListView) findViewById(R.id.wom_message_list);
        // Comparing from the literal avoids a null-pointer error when the extra is absent. In that
        // case messageAdapter stays null and the list is hidden.
        if ("1".equals(getIntent().getStringExtra("isMessage"))) {
            // 适配器持有 dao 的留言列表，返回后（code 0）刷新即可
            messageAdapter = new MessageAdapter(this, messageDao);
            listView.setAdapter(messageAdapter);
            // Uses the signed-in user's id from AppHolder, so the user must be set before this
            // screen opens.
            messageDao.requestMyMessage(AppHolder.getInstance().user.getId());
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 0) {
            messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "口碑";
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
