/*
 * Shows one notice. onCreate reads the notice id from the launching intent, asks NoticeDao for its
 * detail and shows progress. onRequestSuccess hides progress, and for code 0 fills the title and
 * the HTML-rendered body. It then posts the notice's count as a NoticeEvent, which MainActivity's
 * onEvent uses to update its unread badge.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.yourong_pos.event.NoticeEvent;
import com.welratec.yourong_pos.model.NoticeDao;

public class NoticeDetailActivity extends ToolBarActivity {
    @InjectView(R.id.notice_title)
    TextView mNoticeTitle;
    @InjectView(R.id.notice_info)
    TextView mNoticeInfo;
    NoticeDao noticeDao=new NoticeDao(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.inject(this);

        Intent intent=getIntent();
        String id=intent.getStringExtra("id");
        // If the intent has no "id" extra, null is passed to the request unchanged.
        noticeDao.requestDetail(id);
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Progress is hidden for every request code, including codes the branch below ignores.
        showProgress(false);
        if (requestCode == 0) {
            mNoticeTitle.setText(noticeDao.getNotice().getTitle());
            mNoticeInfo.setText(Html.fromHtml(noticeDao.getNotice().getContent()));
            // The count in the posted event comes from the loaded notice, not from a value this
            // screen works out.
            Arad.bus.post(new NoticeEvent(noticeDao.getNotice().getCount()));
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "通知详情";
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
