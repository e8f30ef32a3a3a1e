/*
 * Loads the curve data for the logged-in user and keeps it for the caller. That data is a list of
 * Sales points, the max and min points, an info count, a title and an isMessage value. Values
 * change only when a code 0 reply arrives, and the getters return whatever the last load set.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Sales;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainDao extends IDao{

    /**
     * Cleared and refilled in place on each load, so a list taken from getSalesList stays the live
     * one.
     */
    List<Sales> salesList =new ArrayList<>();
    Sales maxSales;
    Sales minSales;
    private int notice;
    String title;
    String isMessage;

    public MainDao(INetResult activity) {
        super(activity);
    }

    public String getIsMessage() {
        return isMessage;
    }

    public void setIsMessage(String isMessage) {
        this.isMessage = isMessage;
    }

    public void requestData(){
        Map<String, String> params = new HashMap<>();
        params.put("act", "curve");
        params.put("id", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL, params, 0);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode ==0){
            List<Sales> _list= JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<Sales>>() {
            });
            salesList.clear();
            if(_list!=null){
                salesList.addAll(_list);
            }
            // Each load overwrites isMessage, replacing any value set through setIsMessage.
            isMessage = JsonUtil.node2pojo(result.get("isMessage"), String.class);
            maxSales = JsonUtil.node2pojo(result.get("max"), Sales.class);
            minSales = JsonUtil.node2pojo(result.get("min"), Sales.class);

            // asInt yields 0 when info is not numeric.
            notice = result.get("info").asInt();
            title = JsonUtil.node2pojo(result.get("title"), String.class);

        }
    }

    public List<Sales> getSalesList() {
        return salesList;
    }

    public Sales getMaxSales() {
        // When max is absent, every call returns a fresh empty Sales. Callers need no null check,
        // but changes they make to that object are lost.
        return maxSales==null?new Sales():maxSales;
    }

    public Sales getMinSales() {
        return minSales==null?new Sales():minSales;
    }

    public int getNotice() {
        return notice;
    }

    public String getTitle() {
        return title;
    }


}
