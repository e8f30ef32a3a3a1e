/*
 * Loads one of three paged record lists for the logged-in user, 20 rows a page, and collects them
 * in recordList. requestRecord chooses the list by type (0 card grants, 1 validation logs, 2
 * income) and stores that type, so nextPage keeps asking for the same action with the next page
 * number. All three requests share request code 0, so onRequestSuccess treats them alike: it
 * appends the parsed "dataList" and sets hasMore by whether currentPage has reached "totalPage".
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Record;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发卡记录  验卡记录  收入记录
 */
public class RecordDao extends IDao{
    private List<Record> recordList=new ArrayList<>();
    private int currentPage = 1;
    private boolean hasMore=true;
    /**
     * Chooses the action for nextPage; a value other than 0, 1 or 2 sends no request.
     */
    private int type=0;
    public RecordDao(INetResult activity) {
        super(activity);
    }
    private void _requestGrantCardHistory(int currentPage){
        Map<String,String> params = new HashMap<>();
        params.put("act","grantCardHistory");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("currentPage",currentPage+"");
        params.put("rowCountPerPage","20");
        // Every list request sends type "1", whatever the type field holds.
        params.put("type","1");
        getRequestForCode(Constants.URL, params, 0);
    }
    private void _requestValidateLogs(int currentPage){
        Map<String,String> params = new HashMap<>();
        params.put("act","validateLogs");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("currentPage",currentPage+"");
        params.put("rowCountPerPage","20");
        params.put("type","1");
        getRequestForCode(Constants.URL, params, 0);
    }
    private void _requestIncomeList(int currentPage){
        Map<String,String> params = new HashMap<>();
        params.put("act","incomeList");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("currentPage",currentPage+"");
        params.put("rowCountPerPage","20");
        params.put("type","1");
        getRequestForCode(Constants.URL, params, 0);
    }
    public void requestRecord(int type){
        // Only the page counter is reset here; recordList keeps what it already holds, and new
        // rows are appended after it.
        currentPage = 1;
        this.type=type;
        if(this.type == 0){
            _requestGrantCardHistory(1);
        }else if(this.type == 1){
            _requestValidateLogs(1);
        }else if(this.type == 2){
            _requestIncomeList(1);
        }

    }
    public void nextPage(){
        // hasMore is cleared while the page is in flight, so isHasMore reports false until a
        // successful reply sets it again from totalPage.
        hasMore=false;
        this.currentPage++;
        if(type == 0){
            _requestGrantCardHistory(currentPage);
        }else if(type == 1){
            _requestValidateLogs(currentPage);
        }else if(type == 2){
            _requestIncomeList(currentPage);
        }
    }
    public boolean isHasMore(){
        return hasMore;
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==0){
            List<Record> _list= JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<Record>>() {});
            if(_list!=null){
                recordList.addAll(_list);
            }
            // Example: page 1 of totalPage 3 sets hasMore to true; page 3 of 3 sets it to false.
            if (currentPage >= result.get("totalPage").asInt()) {
                hasMore = false;
            }else{
                hasMore=true;
            }
        }
    }

    public List<Record> getRecordList(){
        return recordList;
    }
}
