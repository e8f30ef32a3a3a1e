/*
 * Checks a card by its code and records a purchase on it. verifyCard sends "pCardDetail" with the
 * logged-in user's id. useCard sends "useCard" with both amounts passed through MyJiami.encode and
 * the logged-in id as "pid". onRequestSuccess parses the "card" node into verifyCardInfo only for
 * request code 0, so the code 1 purchase reply updates nothing here.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixviria.MyJiami;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.VerifyCardInfo;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 验卡与消费
 */
public class VerifyCardDao extends IDao{

    /**
     * Starts as an empty object, not null, so getVerifyCardInfo returns a value even before any
     * reply.
     */
    private VerifyCardInfo verifyCardInfo=new VerifyCardInfo();

    public VerifyCardDao(INetResult activity) {
        super(activity);
    }

    public void verifyCard(String code) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "pCardDetail");
        params.put("id", AppHolder.getInstance().user.getId());
        params.put("code", code);
        getRequest(Constants.URL, params);
    }

    public void useCard(String money,String umoney,String id,String cardtype,String coupon){
        Map<String,String> params = new HashMap<String, String>();
        params.put("act", "useCard");
        // The card id comes from the argument, while the logged-in user's id goes out as "pid".
        params.put("id",id);
        params.put("money", MyJiami.encode(money));
        params.put("umoney",MyJiami.encode(umoney));
        params.put("pid", AppHolder.getInstance().user.getId());
        params.put("cardtype",cardtype);
        params.put("coupon",coupon);
        // Every purchase request sends the fixed value "partner" as "from"; cardtype and coupon
        // are sent as given.
        params.put("from","partner");
        getRequestForCode(Constants.URL, params,1);
    }
    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==0){
            verifyCardInfo= JsonUtil.node2pojo(result.get("card"),VerifyCardInfo.class);
        }
    }
    public VerifyCardInfo getVerifyCardInfo(){
        return verifyCardInfo;
    }
}
