/*
 * Sends cancelOperate requests through the IDao base and records the id of the item in the latest
 * request, so the caller can match a reply to it through getCurrentId. Replies are not parsed
 * here.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CancelDao extends IDao{

    private String currentId;
    public CancelDao(INetResult activity) {
        super(activity);
    }

    public void cancel(String type,String id) {

        // Each call overwrites currentId, so when requests overlap only the latest id is kept.
        currentId = id;
        Map<String, String> params = new HashMap<>();
        params.put("act", "cancelOperate");
        params.put("type", type);
        params.put("id", id);
        params.put("state", "0");
        // cancel fixes state to "0" and uses request code 10. cancelTopCard fixes type to "0"
        // instead and uses code 11, so the two kinds of reply can be told apart.
        getRequestForCode(Constants.URL, params, 10);
    }

    public void cancelTopCard(String state,String id) {

        currentId = id;
        Map<String, String> params = new HashMap<>();
        params.put("act", "cancelOperate");
        params.put("type", "0");
        params.put("id", id);
        params.put("state", state);
        getRequestForCode(Constants.URL, params, 11);
    }



    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {

    }

    public String getCurrentId() {
        return currentId;
    }
}
