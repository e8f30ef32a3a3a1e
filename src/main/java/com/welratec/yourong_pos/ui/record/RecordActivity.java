/*
 * Shows a paged list of records of one of three kinds, chosen by the "type" intent extra, which
 * also chooses the toolbar title. onCreate binds the views, starts the first request through
 * RecordDao and hands the DAO's list to the adapter. The request callbacks hide progress and then
 * either refresh the list or raise an error flag. The load-more base class reads hasMore, isError
 * and getAdapter, and calls loadMore, which clears the flag and asks the DAO for the next page.
 * Touches are also fed to a gesture detector whose callbacks only return fixed values.
 */
package com.welratec.yourong_pos.ui.record;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.support.loadmore.ABSLoadMoreActivity;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.RecordAdapter;
import com.welratec.yourong_pos.model.RecordDao;

public class RecordActivity extends ABSLoadMoreActivity implements View.OnTouchListener, GestureDetector.OnGestureListener {


    @InjectView(R.id.record_listView)
    ListView mRecordListView;
    @InjectView(R.id.container)
    RelativeLayout mContainer;

    RecordDao recordDao = new RecordDao(this);
    RecordAdapter recordAdapter;

    int type = 0; //0发放 1验证流水 2进账

    /**
     * Raised when a request fails and cleared before each next-page request, so isError reports
     * only on the latest request.
     */
    private boolean isError = false;
    private int minDistance = 100;
    private int minVelocity = 0;
    //滑动监听
    GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_activity);
        // Created before the touch listener is attached, because dispatchTouchEvent passes every
        // event to it.
        mGestureDetector = new GestureDetector(this);
        // Must follow setContentView, since the injector looks up its views in the layout just
        // set.
        ButterKnife.inject(this);
        // Read before the first request so the DAO fetches the right kind; a missing extra falls
        // back to 0.
        type = getIntent().getIntExtra("type", 0);
        recordDao.requestRecord(type);
        mContainer.setOnTouchListener(this);
        // The adapter gets what getRecordList returns now; because onRequestSuccess only notifies
        // it, new rows appear only if the DAO fills that same list.
        recordAdapter = new RecordAdapter(this, recordDao.getRecordList(), this);
        mRecordListView.setAdapter(recordAdapter);
        // This class does not itself implement the scroll listener, so that interface comes from
        // the load-more base class.
        mRecordListView.setOnScrollListener(this);
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        showProgress(false);
        // The request code is ignored: every success refreshes the list the same way.
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestFaild(final String errorNo, String errorMessage) {
        showProgress(false);
        // errorNo and errorMessage are not shown to the user; only the flag is kept for the base
        // class.
        isError = true;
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
        String title = "发放记录";
        // Any other type keeps the default, which is the same title as case 0.
        switch (type) {
            case 0:
                title = "发放记录";
                break;
            case 1:
                title = "验证流水";
                break;
            case 2:
                title = "进账";
                break;
        }

        return title;
    }

    @Override
    protected void loadMore() {
        isError = false;
        recordDao.nextPage();
    }

    @Override
    protected BaseAdapter getAdapter() {
        return recordAdapter;
    }

    @Override
    protected boolean hasMore() {
        return recordDao.isHasMore();
    }

    @Override
    protected boolean isError() {
        return isError;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float v, float v2) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches on the container go to the detector, and its result decides whether the
        // container consumes them.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored here, so normal dispatch to child views still happens
        // for every event.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

}
