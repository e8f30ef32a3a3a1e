/*
 * Handles the user-centre actions: settlement records, recommendation text, feedback and comments
 * on an item. jiekuan and tuijian are GET requests with codes 0 and 1, and their replies fill
 * jieKuanList, money and tuijian. yijian and commintFeedback post their parameters with codes 2
 * and 3, and onRequestSuccess keeps nothing from those replies.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.JieKuan;
import com.welratec.yourong_pos.util.Constants;
import com.loopj.android.http.RequestParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 结算信息  推荐  意见反馈
 */
public class UserCenterDao extends IDao{
    /**
     * Replaced as a whole on each code 0 reply rather than paged.
     */
    List<JieKuan> jieKuanList=new ArrayList<>();
    /**
     * The settlement total from the last code 0 reply; 0.0 until one arrives.
     */
    double money;
    String tuijian;
    public UserCenterDao(INetResult activity) {
        super(activity);
    }

    public void jiekuan(){
        Map<String,String> params = new HashMap<>();
        params.put("act","settles");
        params.put("id", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 0);
    }
    public void tuijian(){
        Map<String,String> params = new HashMap<>();
        params.put("act","recom");
        params.put("id", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 1);
    }
    public void yijian(String content){
        Map<String,String> params = new HashMap<>();
        params.put("act", "ask");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("content", content);
        // These are wrapped in loopj RequestParams for postRequest, while the GET calls above pass
        // the map directly.
        RequestParams requestParams = new RequestParams(params);
        postRequest(Constants.URL, requestParams, 2);
    }
    public void commintFeedback(String id,String content){
        Map<String, String> params = new HashMap<>();
        params.put("act", "addComments");
        // The id comes from the argument, not from AppHolder as in the other requests here.
        params.put("id", id);
        params.put("content", content);
        RequestParams requestParams = new RequestParams(params);
        postRequest(Constants.URL, requestParams, 3);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==0){
            List<JieKuan> _list= JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<JieKuan>>() {});
            // Clearing first makes the list hold only the latest reply; a null dataList leaves it
            // empty.
            jieKuanList.clear();
            if(_list!=null){
                jieKuanList.addAll(_list);
            }
            // Jackson's asDouble also parses numeric text, and non-numeric text yields 0.0.
            money=result.get("money").asDouble();
        }else if(requestCode==1){
            tuijian=result.get("content").asText();
        }
    }

    public List<JieKuan> getJieKuanList(){
        return jieKuanList;
    }
    public double getMoney(){
        return money;
    }
    public String getTuijian(){
        return tuijian;
    }
}
