/*
 * Fetches notices for the logged-in user, either one notice by id or a list paged 20 rows at a
 * time. Both requests send the "notice" action to Constants.URL with the user id from AppHolder.
 * onRequestSuccess parses each reply by request code: code 0 fills the single notice and code 1
 * appends a page to noticeList. The page counter is shared state: requestList resets it to 1 and
 * requestNextCollectList increments it before sending, so the totalPage check compares against the
 * page last requested.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Notice;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公告
 */
public class NoticeDao extends IDao {
    /**
     * Set only by a code 0 reply; null until a detail reply arrives.
     */
    private Notice notice;
    private int currentPage=1;
    private boolean hasMore = true;
    /**
     * Collects every page received; each reply appends to it rather than replacing it.
     */
    List<Notice> noticeList=new ArrayList<>();
    public NoticeDao(INetResult activity) {
        super(activity);
    }
    //详情
    public void requestDetail(String id){
        Map<String,String> params = new HashMap<>();
        params.put("act", "notice");
        params.put("id",id);
        // Only the detail request carries "state", always with the fixed value "1".
        params.put("state","1");
        params.put("uid", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 0);
    }
    //列表
    public void _requestList(int currentPage) {
        Map<String,String> params = new HashMap<>();
        params.put("act", "notice");
        params.put("uid", AppHolder.getInstance().user.getId());
        // The page number is sent as its decimal string, so 3 becomes "3".
        params.put("currentPage", currentPage +"");
        params.put("rowCountPerPage", "20");
        getRequestForCode(Constants.URL, params, 1);
    }
    public void requestList() {
        this.currentPage = 1;
        _requestList(currentPage);
    }

    public void requestNextCollectList()  {
        this.currentPage++;
        _requestList(currentPage);
    }
    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==0){
            notice= JsonUtil.node2pojo(result.get("notice"),Notice.class);
        }else if(requestCode==1){
            List<Notice> _list = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<Notice>>() {});
            if (_list != null) {
                noticeList.addAll(_list);
            }
            // With currentPage 2 and totalPage 2, hasMore becomes false, and nothing in this class
            // sets it back to true.
            if (currentPage >= result.get("totalPage").asInt()) {
                hasMore = false;
            }
        }
    }
    public List<Notice> getNoticeList(){
        return noticeList;
    }
    public Notice getNotice(){
        return notice;
    }
}
