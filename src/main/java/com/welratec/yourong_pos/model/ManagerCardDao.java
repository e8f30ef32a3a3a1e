/*
 * Loads the user's cards and deletes them by list position through the IDao base. A code 0 reply
 * replaces allCards in place. deleteCard remembers the position it sent, and a code 1 reply
 * removes that entry locally, so the list stays in step with the server without a reload.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.CardItem;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManagerCardDao extends IDao{

    private List<CardItem> allCards = new ArrayList<>();
    /**
     * Set by deleteCard and read when the delete reply arrives, to remove the same entry locally.
     */
    private int deletePosition;

    public ManagerCardDao(INetResult activity) {
        super(activity);
    }

    public void getAllCard(){

        Map<String, String> params = new HashMap<>();
        params.put("act", "pCardTypes");
        params.put("id", AppHolder.getInstance().user.getId());
        // Requests only the first page of up to 50 cards.
        params.put("currentPage", "1");
        params.put("rowCountPerPage", "50");
        getRequest(Constants.URL, params);
    }

    public void deleteCard(int position){
        deletePosition = position;
        // The position must be a valid index into the current allCards. Example: for [A, B, C],
        // deleteCard(1) sends B's id, and a successful reply leaves [A, C].
        String cardId=allCards.get(position).getId();
        Map<String, String> params = new HashMap<>();
        params.put("act", "deleteCard");
        params.put("id", cardId);
        getRequestForCode(Constants.URL, params, 1);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
       if(requestCode ==0){
           List<CardItem> _list= JsonUtil.node2pojo(result.get("dataList"), new TypeReference<List<CardItem>>() {
           });
           allCards.clear();
           if(_list!=null){
               allCards.addAll(_list);
           }
       }else if(requestCode ==1){
           // Removes by index, so allCards must not change between deleteCard and this reply, or a
           // different entry is removed.
           allCards.remove(deletePosition);
       }
    }

    public List<CardItem> getAllCards() {
        return allCards;
    }
}
