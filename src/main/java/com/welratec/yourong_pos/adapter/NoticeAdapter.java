/*
 * Binds a list of Notice objects to swipeable list rows. generateView inflates a row, and
 * fillValues fills the title and picks the read-state icon. Each row's trash button closes the
 * swipe and posts a CancelEvent with the notice id on Arad.bus. The adapter keeps the list
 * reference it was given rather than a copy, so entries the caller adds or removes show on the
 * next refresh.
 */
package com.welratec.yourong_pos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.welratec.arad.Arad;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.bean.Notice;
import com.welratec.yourong_pos.event.CancelEvent;

import java.util.List;

public class NoticeAdapter extends BaseSwipeAdapter{
    private LayoutInflater mInflater;
    private List<Notice> list;

    public NoticeAdapter(Context context, List<Notice> noticeList) {
        mInflater = LayoutInflater.from(context);
        this.list = noticeList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // The swipe library uses this id to find the SwipeLayout inside each row; it must be the
        // same id that fillValues looks up.
        return R.id.notice_swipe;
    }

    @Override
    public View generateView(int position, ViewGroup viewGroup) {
        // Inflated with no parent, so the root view's layout parameters from the XML are not
        // applied against the list.
        return mInflater.inflate(R.layout.notice_list_item, null);
    }

    @Override
    public void fillValues(final int position, View view) {
        final Notice topic = list.get(position);
        ImageView mNoticeImg;
        TextView mNoticeTitle,trash;
        final SwipeLayout swipeLayout;
        mNoticeImg = (ImageView)view.findViewById(R.id.notice_img);
        mNoticeTitle = (TextView)view.findViewById(R.id.notice_title);
        trash = (TextView)view.findViewById(R.id.trash);
        swipeLayout = (SwipeLayout) view.findViewById(R.id.notice_swipe);
        // A new listener is set on every bind and captures this row's notice, so a recycled row
        // never posts the id of a notice it showed earlier.
        trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The open swipe is closed before the cancel event is posted.
                swipeLayout.close();
                Arad.bus.post(new CancelEvent(topic.getId(),"3"));
            }
        });
        mNoticeTitle.setText(topic.getTitle());
        // The flag must be non-null here. A flag of "0" shows ic_email and any other value shows
        // ic_email_open.
        if(topic.getFlag().equals("0")) {
            mNoticeImg.setImageResource(R.drawable.ic_email);
        }else{
            mNoticeImg.setImageResource(R.drawable.ic_email_open);
        }
    }
}
