/*
 * Fetches card-creation data and submits new cards through the IDao base, with the request code
 * selecting the branch. Code 0 loads card types and card items, and code 1 adds a card. Only code
 * 0 responses are parsed. Both lists are cleared and refilled in place, so lists obtained from the
 * getters show each new load.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.CardItem;
import com.welratec.yourong_pos.bean.CardType;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddCardDao extends IDao{
    /**
     * Never reassigned, so every caller of the getter holds this same instance.
     */
    private List<CardType> cardTypeList = new ArrayList<>();
    private List<CardItem> cardItemList = new ArrayList<>();
    public AddCardDao(INetResult activity) {
        super(activity);
    }

    public void requestCardType(){
        Map<String, String> params = new HashMap<>();
        params.put("act", "preAddCard");
        // Request code 0 routes the reply to the branch in onRequestSuccess that parses typeList
        // and dataList.
        getRequestForCode(Constants.URL, params, 0);
    }

    /**
     * Sends the new card with the logged-in user's id from AppHolder, so a user must be set first.
     * beginTime and endTime go out unchanged as stime and etime. The reply, with code 1, is not
     * stored.
     */
    public void requestAddCardType(String type,String cid,String price,String obj,String beginTime,String endTime,String title){
        Map<String, String> params = new HashMap<>();
        params.put("act", "addCard");
        params.put("type", type);
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("cid", cid);
        params.put("stime", beginTime);
        params.put("etime", endTime);
        params.put("price", price);
        params.put("obj", obj);
        params.put("title", title);
        getRequestForCode(Constants.URL, params, 1);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode ==0){
            List<CardType> _list = JsonUtil.node2pojo(result.get("typeList"), new TypeReference<List<CardType>>() {
            });
            // Clearing first replaces the old entries. If parsing gives null, the list ends empty
            // rather than keeping the previous load; the dataList branch below works the same way.
            cardTypeList.clear();
            if (_list != null) {
                cardTypeList.addAll(_list);
            }

            List<CardItem> _listCard = JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<CardItem>>() {
            });
            cardItemList.clear();
            if (_listCard != null) {
                cardItemList.addAll(_listCard);
            }


        }
    }

    public List<CardType> getCardTypeList() {
        return cardTypeList;
    }
    public List<CardItem> getCardItemList() {
        return cardItemList;
    }

}
