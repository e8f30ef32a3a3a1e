/*
 * Sends map coordinates with the logged-in user's id as an updateMap request; nothing is read from
 * the reply.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangeMapDao extends IDao{
    public ChangeMapDao(INetResult activity) {
        super(activity);
    }

    /**
     * The logged-in user must be set in AppHolder before this is called. mapx and mapy are sent as
     * the strings given.
     */
    public void requestChangeMap(String mapx,String mapy){
        Map<String, String> params = new HashMap<>();
        params.put("act", "updateMap");
        params.put("mapx",mapx);
        params.put("mapy",mapy);
        params.put("id", AppHolder.getInstance().user.getId());
        getRequest(Constants.URL, params);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {

    }
}
