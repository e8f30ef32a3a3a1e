/*
 * Shows a paged list of day or month reports and opens the detail screen for a tapped row. The
 * "state" extra picks the report kind, goes to the first request and sets the toolbar title.
 * ReportDao fetches pages into a list that the adapter shares, and onRequestSuccess refreshes that
 * adapter after each page. Because the activity is the list's scroll listener, the load-more base
 * class can call loadMore, hasMore and getAdapter to page through rows.
 */
package com.welratec.yourong_pos.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.welratec.arad.support.loadmore.ABSLoadMoreActivity;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.ReportAdapter;
import com.welratec.yourong_pos.model.ReportDao;

public class ReportActivity extends ABSLoadMoreActivity {


    @InjectView(R.id.report_listview)
    ListView mReportListview;

    ReportAdapter reportAdapter;
    /**
     * Created with the activity as its callback, so request results come back to onRequestSuccess.
     */
    ReportDao reportDao = new ReportDao(this);
    String state = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.inject(this);

        state = getIntent().getStringExtra("state");
        // The first request starts before the adapter exists; the adapter only wraps the list
        // afterwards, and onRequestSuccess fills it in.
        reportDao.requestRecord(state);
        showProgress(true);
        // The adapter gets the DAO's own list, so new pages show after notifyDataSetChanged
        // without handing the adapter a fresh list.
        reportAdapter = new ReportAdapter(this, reportDao.getReportList(), this);
        mReportListview.setAdapter(reportAdapter);
        // The activity itself receives scroll events, which lets the load-more base class decide
        // when to call loadMore.
        mReportListview.setOnScrollListener(this);

        mReportListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ReportActivity.this, ReportDetailActivity.class);
                // The row position indexes the same list the adapter shows, so the tapped row and
                // its id match.
                intent.putExtra("id", reportDao.getReportList().get(position).getId());
                // The detail screen needs the same report kind to request the matching detail.
                intent.putExtra("state",state);
                startActivity(intent);
                AnimUtil.intentSlidIn(ReportActivity.this);
            }
        });


    }

    @Override
    public void onRequestSuccess(int requestCode) {
        showProgress(false);
        reportAdapter.notifyDataSetChanged();
    }
    @Override
    protected void loadMore() {
        // Requests the next page; its rows arrive through onRequestSuccess.
        reportDao.nextPage();

    }

    @Override
    protected BaseAdapter getAdapter() {
        return reportAdapter;
    }

    @Override
    protected boolean hasMore() {
        return reportDao.isHasMore();
    }

    @Override
    protected boolean isError() {
        // Always false, so the base class never sees this list in an error state.
        return false;
    }
    @Override
    public String setupToolBarTitle() {
        // Only "day" gives "日报"; any other value, such as "month", gives "月报".
        return  state.equals("day") ? "日报" : "月报";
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

}
