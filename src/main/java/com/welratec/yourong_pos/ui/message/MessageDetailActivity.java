/*
 * Shows one message, with the time and text it receives in the launching intent, and below it the
 * thread of replies that MessageDao loads into a list. The adapter is built on the list returned
 * by getMessageListDetail. Each refresh in onRequestSuccess clears or reloads through that same
 * getter and then notifies the adapter. Sending a reply, then clearing and reloading the thread,
 * runs as a chain of requests whose results come back in onRequestSuccess: code 3 for the save and
 * code 2 for the list.
 */
package com.welratec.yourong_pos.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.MessageUtils;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.MessageDetailListAdapter;
import com.welratec.yourong_pos.model.MessageDao;

public class MessageDetailActivity extends ToolBarActivity {

    private MessageDetailListAdapter detailAdapter;
    @InjectView(R.id.message_detail_list)
    ListView message_detail_list;
    @InjectView(R.id.message_time)
    TextView message_time;
    @InjectView(R.id.message_info)
    TextView message_info;
    @InjectView(R.id.message_btn_add_detail)
    Button message_btn_add_detail;
    @InjectView(R.id.message_detail_add_text)
    EditText message_detail_add_text;
    /**
     * Holds both the thread list and the save result, which onRequestSuccess reads back after each
     * request.
     */
    MessageDao messageDao = new MessageDao(this);

    /**
     * messageId, time, content and userId are filled from intent extras in onCreate, and any of
     * them is null if its extra is absent.
     */
    String messageId;
    String time;
    String content;
    String userId;
    /**
     * Inside the anonymous listeners, this would be the listener, so the toast uses this saved
     * activity reference instead.
     */
    Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_detail_activity);
        ButterKnife.inject(this);
        // The spinner shown here stays up until onRequestSuccess or onRequestFaild hides it.
        showProgress(true);
        messageId = getIntent().getStringExtra("id");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        userId = getIntent().getStringExtra("userId");


        message_time.setText(time);//留言时间
        message_info.setText(content);//留言内容

        // The request goes out before the adapter exists, so the list can be empty when first
        // bound. The code-2 branch then notifies the adapter once rows arrive.
        messageDao.requestMyMessageDetail(messageId);
        detailAdapter = new MessageDetailListAdapter(this, messageDao.getMessageListDetail());
        message_detail_list.setAdapter(detailAdapter);
        message_detail_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


            }
        });

        message_btn_add_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mess =message_detail_add_text.getText().toString();
                // Empty input shows a toast and sends nothing. Whitespace-only text still counts
                // as content and is sent.
                if(!"".equals(mess)&& mess != null){
                    showProgress(true);
                    // The progress turned on here is cleared in the callback, whether the save
                    // works or fails.
                    messageDao.requestSaveMessageDetail(userId,messageId,mess,"2");
                }else{
                    MessageUtils.showLongToast(context,"请输入内容！");
                }

            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onRequestSuccess(int code) {
        showProgress(false);
        if(code == 3){//保存评论
            String res =messageDao.getSaveDetailMessage();
            // Only the result "200" counts as saved. Any other value just hides the spinner and
            // gives no message.
            if("200".equals(res)){
                MessageUtils.showShortToast(context,"留言成功！");
                message_detail_add_text.setText("");

                // Clearing first keeps the reload from appending the full thread after the old
                // rows; the list is told at once, so it never lays out rows that are gone.
                messageDao.getMessageListDetail().clear();
                detailAdapter.notifyDataSetChanged();
                messageDao.requestMyMessageDetail(messageId);
            }
        }else if(code == 2){//重新加载列表
            detailAdapter.notifyDataSetChanged();
            // Scrolls to the newest row: with 5 rows this selects position 4. An empty list gives
            // -1.
            message_detail_list.setSelection(messageDao.getMessageListDetail().size()-1);
        }
    }

    @Override
    public void onRequestFaild(String code, String message) {
        showProgress(false);
        super.onRequestFaild(code, message);
    }


    @Override
    public String setupToolBarTitle() {
        return "留言板";
    }

    @Override
    public boolean setupToolBarLeftButton(ImageView leftButton) {

        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the toolbar's left button the same effect as the system back key.
                onBackPressed();
            }
        });
        return true;
    }
}
