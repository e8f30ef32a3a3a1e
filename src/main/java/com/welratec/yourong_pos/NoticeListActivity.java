/*
 * Lists notices and lets the user open or remove one. The adapter is given the list from
 * noticeDao.getNoticeList(). Every later change is made to that list and followed by
 * notifyDataSetChanged. Code 1 means the list has loaded. A CancelEvent of type "3" on the Arad
 * bus sends a cancel through CancelDao; when it succeeds (code 10), the notice whose id matches
 * cancelDao.getCurrentId() is removed.
 */
package com.welratec.yourong_pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.Arad;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.adapter.NoticeAdapter;
import com.welratec.yourong_pos.bean.Notice;
import com.welratec.yourong_pos.event.CancelEvent;
import com.welratec.yourong_pos.model.CancelDao;
import com.welratec.yourong_pos.model.NoticeDao;

public class NoticeListActivity extends ToolBarActivity {
    @InjectView(R.id.favor_listView)
    ListView mFavorListView;
    NoticeAdapter noticeAdapter;
    NoticeDao noticeDao;
    CancelDao cancelDao;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favor_list);
        ButterKnife.inject(this);
        noticeDao = new NoticeDao(this);
        cancelDao = new CancelDao(this);
        noticeAdapter = new NoticeAdapter(this, noticeDao.getNoticeList());
        mFavorListView.setAdapter(noticeAdapter);
        mFavorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // The item is marked with flag "1" in the local list and redrawn before its
                 // detail opens; the detail screen then loads it by id.
                 noticeDao.getNoticeList().get(position).setFlag("1");
                noticeAdapter.notifyDataSetChanged();
                Intent intent=new Intent(NoticeListActivity.this,NoticeDetailActivity.class);
                intent.putExtra("id", noticeDao.getNoticeList().get(position).getId());
                startActivity(intent);
                AnimUtil.intentSlidIn(NoticeListActivity.this);
            }
        });
        noticeDao.requestList();
        showProgress(true);
        // Registration lets CancelEvent posts reach onEvent until onDestroy unregisters.
        Arad.bus.register(this);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Progress is hidden for any code, ending the spinner shown for both the list load and a
        // cancel.
        showProgress(false);
        if (requestCode == 1) {
            noticeAdapter.notifyDataSetChanged();
        } else if (requestCode == 10) {
            for (Notice notice : noticeDao.getNoticeList()) {
                // Breaking right after remove stops the for-each before it touches the modified
                // list, which would otherwise throw ConcurrentModificationException.
                if (notice.getId().equals(cancelDao.getCurrentId())) {
                    noticeDao.getNoticeList().remove(notice);
                    break;
                }
            }
            noticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "通知列表";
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

    public void onEvent(CancelEvent event) {
        // Only type "3" events start a cancel, and the event's own type and id are what is sent.
        if (event.getType().equals("3")) {
            cancelDao.cancel(event.getType(), event.getId());
            showProgress(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Arad.bus.unregister(this);
    }
}
