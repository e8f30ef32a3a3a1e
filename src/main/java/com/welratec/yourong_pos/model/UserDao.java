/*
 * Logs the user in and stores the result for the whole app. login posts the "plogin" action with
 * the password hashed by MD5.GetMD5Code. onRequestSuccess parses the entire reply into a User and
 * places it on AppHolder, where the other DAOs read the user id.
 */
package com.welratec.yourong_pos.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.ixviria.MD5;
import com.loopj.android.http.RequestParams;
import com.welratec.arad.http.IDao;
import com.welratec.arad.http.INetResult;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.yourong_pos.AppHolder;
import com.welratec.yourong_pos.bean.User;
import com.welratec.yourong_pos.util.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserDao extends IDao {

    public UserDao(INetResult activity) {
        super(activity);
    }

    public void login(String name, String password) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("act", "plogin");
        // A null name or password is sent as an empty string, and the empty password is sent
        // without hashing.
        params.put("username", name == null ? "" : name);
        params.put("password", password == null ? "" : MD5.GetMD5Code(password));
        postRequest(Constants.URL, new RequestParams(params), 0);
    }

    @Override
    public void onRequestSuccess(JsonNode result, int requestCode) throws IOException {
        // Runs for any request code and replaces the held user each time.
        AppHolder.getInstance().user = JsonUtil.node2pojo(result, User.class);
    }

}
