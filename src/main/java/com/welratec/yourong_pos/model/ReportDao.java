/*
 * Pages through income reports of one period type for the logged-in user, 20 rows at a time.
 * requestRecord stores the period string and restarts at page 1. nextPage increments the page and
 * repeats the request with the same state. Every reply uses code 0: it appends its "dataList" to
 * reportList and sets hasMore by comparing the page with "totalPage".
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Report;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询收入报表
 */
public class ReportDao extends IDao{
    private List<Report> reportList=new ArrayList<>();
    private int currentPage = 1;
    private boolean hasMore=true;
    /**
     * Sent as the "state" parameter on every request, so the period can only change through
     * requestRecord.
     */
    private String state="day";//day为日报
    public ReportDao(INetResult activity) {
        super(activity);
    }
    private void _request(int currentPage){
        Map<String,String> params = new HashMap<>();
        params.put("act","reportList");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("currentPage",currentPage+"");
        params.put("rowCountPerPage","20");
        params.put("state",state);
        getRequestForCode(Constants.URL, params, 0);
    }
    public void requestRecord(String state){
        this.state=state;
        currentPage = 1;
        // reportList is not cleared, so rows from a new period are appended after the ones already
        // held.
        _request(1);
    }
    public void nextPage(){
        // Cleared while the request runs, so isHasMore stays false until a successful reply
        // decides it again.
        hasMore=false;
        this.currentPage++;
        _request(currentPage);
    }
    public boolean isHasMore(){
        return hasMore;
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==0){
            List<Report> _list= JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<Report>>() {});
            if(_list!=null){
                reportList.addAll(_list);
            }
            // Example: page 2 of totalPage 5 sets hasMore to true; page 5 of 5 sets it to false.
            if (currentPage >= result.get("totalPage").asInt()) {
                hasMore = false;
            }else{
                hasMore=true;
            }
        }
    }

    public List<Report> getReportList(){
        return reportList;
    }
}
