/*
 * Handles coupon actions: claiming a coupon, loading the coupons offered for a card and amount,
 * and paying with a coupon. Each request carries its own code, and onRequestSuccess branches on
 * it: code 3 appends to yhjDiaList and reads cardMoney, code 4 stores the status in
 * useCardMessage, code 2 keeps nothing, and codes 1 and 9 append to yhjList. Amounts sent to the
 * server go through MyJiami.encode. yhjMoney is set only by callers through its setter, never by a
 * reply.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixviria.MyJiami;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.YouHuiJDetail;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouHuiJDao extends IDao{
    /**
     * Appended to by replies with code 1 or 9 and never cleared here, so each load adds to the
     * earlier entries.
     */
    private List<YouHuiJDetail> yhjList=new ArrayList<>();
    /**
     * Appended to on each code 3 reply and never cleared here.
     */
    private List<YouHuiJDetail> yhjDiaList=new ArrayList<>();
    private String yhjMoney;//优惠卷金额
    private String cardMoney;
    private String useCardMessage;
    public YouHuiJDao(INetResult activity) {
        super(activity);
    }
    public String getYhjMoney(){
        return yhjMoney;
    }
    public void setYhjMoney(String yhjMoney){
        this.yhjMoney=yhjMoney;
    }
    public void requestLingQu(String Entid,String yhjId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "getConfirmCardCoupon");
        // The partner id comes from Entid and userid is the logged-in user, the reverse of
        // requestDialogYhj, where partner_id is the logged-in user's id.
        params.put("partner_id", Entid);
        params.put("cardcoupon_id",yhjId);
        params.put("userid", AppHolder.getInstance().user.getId());
        getRequestForCode(Constants.URL,params, 2);
    }
    //优惠券列表信息
    public void requestDialogYhj(String userId,String cardId,String umoney){
        Map<String,String> params = new HashMap<String, String>();
        params.put("act","dialogCardCoupon");
        params.put("partner_id", AppHolder.getInstance().user.getId());
        params.put("cardId",cardId);
        // Only umoney is encoded; cardId and the user id go out as plain text.
        params.put("umoney",MyJiami.encode(umoney));
        params.put("id",userId);
        getRequestForCode(Constants.URL,params,3);
    }
    //优惠券消费
    public void requestPayForUseYHJ(String cardId,double money,double umoney,String pid){
        Map<String,String> params = new HashMap<String, String>();
        params.put("act","useCard");
        params.put("id",cardId);
        // The doubles become strings by concatenation, so 12.5 is encoded as "12.5" and 10 as
        // "10.0".
        params.put("money", MyJiami.encode(money+""));
        params.put("umoney",MyJiami.encode(umoney+""));
        params.put("pid",pid);
        getRequestForCode(Constants.URL,params,4);
    }
    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        if(requestCode == 1){
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {});
            yhjList.addAll(_yhjlist);
        }else if(requestCode == 2){
        }else if(requestCode == 3){
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {});
            yhjDiaList.addAll(_yhjlist);
            // The "cardMoney" node is read as a String through a TypeReference and replaces any
            // earlier value.
            cardMoney=JsonUtil.node2pojo(result.get("cardMoney"), new TypeReference<String>() {});
        }else if(requestCode == 9){
            List<YouHuiJDetail> _yhjlist = JsonUtil.node2pojo(result.get("list"), new TypeReference<List<YouHuiJDetail>>() {});
            yhjList.addAll(_yhjlist);
        }else if(requestCode==4){
            // Stores the "status" node as text, overwriting the message from any earlier payment.
            useCardMessage=JsonUtil.node2pojo(result.get("status"), new TypeReference<String>() {});
        }
    }

    public List<YouHuiJDetail> getYhjList(){
        return yhjList;
    }
    public List<YouHuiJDetail> getYhjDiaList(){
        return yhjDiaList;
    }
    public String getCardMoney(){
        return cardMoney;
    }
    public String getUseCardMessage(){
        return useCardMessage;
    }
}
