/*
 * Wraps four message requests, each with its own request code. Codes 0 and 2 load message lists
 * into messageList and messageListDetail. Codes 1 and 3 post a message or a reply and keep only
 * the reply's status. The lists are never cleared here, so each load appends its results after the
 * entries already held.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.Message;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageDao extends IDao{

    /**
     * Status of the latest saveMessage reply; saveDetailMessage below holds the same for
     * saveMessageDetail.
     */
    private  String saveMessage;
    private  String saveDetailMessage;
    private List<Message> messageList = new ArrayList<>();
    private List<Message> messageListDetail =new ArrayList<>();


    public MessageDao(INetResult activity) {
        super(activity);
    }

    public List<Message> getMessageListDetail() {
        return messageListDetail;
    }

    public String getSaveDetailMessage() {
        return saveDetailMessage;
    }

    /**
     * Request code 0; the results are appended to messageList.
     */
    public void requestMyMessage(String entId){

        Map<String, String> params = new HashMap<>();
        params.put("act", "myMessage");
        params.put("partnerid", entId);
        getRequestForCode(Constants.URL, params, 0);
    }

    /***
     * 发表留言
     */
    public void requestSaveMessage(String entId,String content){

        // The current user goes in as userid and entId as partnerid. The status of the reply ends
        // up in saveMessage.
        Map<String, String> params = new HashMap<>();
        params.put("act", "saveMessage");
        params.put("userid", AppHolder.getInstance().user.getId());
        params.put("partnerid", entId);
        params.put("content", content);
        getRequestForCode(Constants.URL, params, 1);
    }

    /**
     * Request code 2; the results are appended to messageListDetail.
     */
    public void requestMyMessageDetail(String message_id){

        Map<String, String> params = new HashMap<>();
        params.put("act", "myMessageDetailAnd");
        params.put("id", message_id);
        getRequestForCode(Constants.URL, params, 2);
    }

    /***
     * 发表留言
     */
    public void requestSaveMessageDetail(String userId,String message_id, String content,String fr){

        // The roles are the reverse of requestSaveMessage: the current user goes in as partnerid
        // and the given userId as userid. message_id is sent as parentId and fr as from.
        Map<String, String> params = new HashMap<>();
        params.put("act", "saveMessageDetail");
        params.put("userid", userId);
        params.put("partnerid", AppHolder.getInstance().user.getId());
        params.put("parentId", message_id);
        params.put("content", content);
        params.put("from", fr);
        getRequestForCode(Constants.URL, params, 3);
    }


    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode ==0){
            List<Message> list = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<Message>>() {
            });
            // Appends without clearing, so the parsed list must be non-null, and a second request
            // adds its entries after the first request's entries.
            messageList.addAll(list);

        }else if(requestCode ==1){
            // Only the status field of the reply is kept; branch 3 stores it the same way in
            // saveDetailMessage.
            saveMessage= JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });

        }else if(requestCode ==2) {
            List<Message> listMess = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<Message>>() {
            });
            // Appends to the detail list the same way branch 0 does, so it also needs a non-null
            // parsed list.
            messageListDetail.addAll(listMess);

        }else if(requestCode ==3){
            saveDetailMessage= JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {
            });
        }
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public String getSaveMessage() {
        return saveMessage;
    }

}
