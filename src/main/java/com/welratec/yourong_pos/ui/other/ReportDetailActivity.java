/*
 * Shows one report's detail: a title, a use count and a list of detail rows. onCreate reads the
 * "id" and "state" extras and sends one request with code 0 through the inner ReportDetailDao. The
 * DAO keeps the "info" node and appends the "dataList" entries to the activity's reportDetailList,
 * since it is an inner class. When the activity's onRequestSuccess sees code 0, it hides the
 * progress view, builds the adapter over that list and fills the header from the stored node.
 */
package com.welratec.yourong_pos.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.base.ToolBarActivity;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.arad.widget.LinearLayoutForListView;
import com.welratec.yourong_pos.R;
import com.welratec.yourong_pos.adapter.ReportDetailAdapter;
import com.welratec.yourong_pos.bean.ReportDetail;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportDetailActivity extends ToolBarActivity {


    @InjectView(R.id.report_title)
    TextView mReportTitle;
    @InjectView(R.id.report_sales)
    TextView mReportSales;
    @InjectView(R.id.report_listview)
    LinearLayoutForListView mReportListview;
    /**
     * Filled only by ReportDetailDao's callback; the adapter is built over it after the request
     * succeeds.
     */
    private List<ReportDetail> reportDetailList = new ArrayList<>();

    /**
     * Passing the activity as INetResult sends request results to onRequestSuccess below.
     */
    ReportDetailDao reportDetailDao = new ReportDetailDao(this);
    String state = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        ButterKnife.inject(this);
        String id = getIntent().getStringExtra("id");
        state = getIntent().getStringExtra("state");
        reportDetailDao.requestDetail(id, state);
        showProgress(true);
    }

    @Override
    public void onRequestSuccess(int requestCode) {
        // Only code 0 is handled, matching the one request that requestDetail sends.
        if (requestCode == 0) {
            showProgress(false);
            // The adapter is created here, so rows appended to reportDetailList before this point
            // are shown.
            ReportDetailAdapter adapter = new ReportDetailAdapter(this, reportDetailList);
            mReportListview.setAdapter(adapter);
            JsonNode detail = reportDetailDao.getDetail();
            mReportTitle.setText(detail.get("title").asText());
            // A count of "3" gives "已消费3次".
            mReportSales.setText("已消费"+detail.get("count").asText()+"次");
        }
    }

    @Override
    public String setupToolBarTitle() {
        return "详情";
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
    /**
     * Non-static inner class, so its callback can write the activity's reportDetailList directly.
     */
    class ReportDetailDao extends IDao {

        JsonNode detail;

        public ReportDetailDao(INetResult activity) {
            super(activity);
        }

        public void requestDetail(String id, String state) {
            Map<String, String> params = new HashMap<>();
            params.put("act", "reportDetail");
            params.put("id", id);
            params.put("state", state);
            // Code 0 is what both onRequestSuccess methods check for.
            getRequestForCode(Constants.URL, params, 0);
        }

        @Override
        public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
            if (requestCode == 0) {
                detail = result.get("info");
                List<ReportDetail> _list = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<ReportDetail>>() {
                });
                if (_list != null) {
                    reportDetailList.addAll(_list);
                }
            }
        }


        public JsonNode getDetail() {
            return detail;
        }
    }


}
