/*
 * Submits a password change as a POST with request code 1. Both the new and old passwords pass
 * through MD5.GetMD5Code before they are added to the parameters. Nothing from the reply is
 * stored.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixviria.MD5;
import com.loopj.android.http.RequestParams;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChangePWDDao extends IDao{

    public ChangePWDDao(INetResult activity) {
        super(activity);
    }

    public void requestChangePwd(String pwd,String oldpwd){

        Map<String, String> params = new HashMap<>();
        params.put("act", "updatePwd");
        params.put("npwd", MD5.GetMD5Code(pwd));
        params.put("oldpwd",MD5.GetMD5Code(oldpwd));
        // Every change request also sends state "1" and the logged-in user's id from AppHolder.
        params.put("state","1");
        params.put("id", AppHolder.getInstance().user.getId());
        postRequest(Constants.URL, new RequestParams(params), 1);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
    }
}
