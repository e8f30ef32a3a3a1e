/*
 * Opens a member card for a customer and looks up a customer by username. requestOpenCard builds a
 * "grantCard" request that always sends mobile and id, and adds each other field only when it is
 * non-null. requestUserInfo sends "getUser" with code 2. onRequestSuccess handles only code 2,
 * storing the parsed "user" node as the consumer that getConsumer returns, so the code 1
 * card-opening reply leaves no state here.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Consumer;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 开通会员卡
 */
public class OpenCardDao extends IDao{
    /**
     * Null until a code 2 reply is parsed.
     */
    Consumer consumer;

    public OpenCardDao(INetResult activity) {
        super(activity);
    }
    public void requestOpenCard(String mobile,String id,String sex,String birth,String name,String email,
                                String edu,String job,String wage,String hobby,String event,String address,String card){
        Map<String,String> params = new HashMap<>();
        params.put("act","grantCard");
        params.put("uid",AppHolder.getInstance().user.getId());
        params.put("mobile",mobile);
        params.put("id",id);
        // A null argument leaves its key out entirely, while an empty string is still sent.
        if(sex!=null){
            params.put("sex",sex);
        }
        if(birth!=null){
            params.put("birth",birth);
        }
        if(name!=null){
            params.put("name",name);
        }
        if(email!=null){
            params.put("email",email);
        }
        if(edu!=null){
            params.put("edu",edu);
        }
        if(job!=null){
            params.put("job",job);
        }
        // Here the parameter names differ from the server keys: wage goes out as "salary", hobby
        // as "interset", event as "events" and card as "photocard", so any renamed key must still
        // match the server.
        if(wage!=null){
            params.put("salary",wage);
        }
        if(hobby!=null){
            params.put("interset",hobby);
        }
        if(event!=null){
            params.put("events",event);
        }
        if(address!=null){
            params.put("address",address);
        }
        if(card!=null){
            params.put("photocard",card);
        }
        getRequestForCode(Constants.URL, params, 1);

    }
    public void requestUserInfo(String username){
        Map<String,String> params = new HashMap<>();
        params.put("act","getUser");
        // Unlike requestOpenCard, this request carries no uid.
        params.put("username",username);
        getRequestForCode(Constants.URL, params, 2);
    }
    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode==2){
            consumer= JsonUtil.node2pojo(result.get("user"),Consumer.class);
        }
    }
    public Consumer getConsumer(){
        return consumer;
    }
}
