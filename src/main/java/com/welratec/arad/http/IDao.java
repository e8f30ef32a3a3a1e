/*
 * Base for data-access classes: a subclass starts requests through Arad.http and parses their
 * results in onRequestSuccess(JsonNode, int). Each request gets its own Handler holding its
 * request code, so one INetResult can tell several requests apart.
 */
package com.welratec.arad.http;

import com.fasterxml.jackson.databind.JsonNode;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.welratec.arad.Arad;
import com.welratec.arad.error.AradException;

import org.apache.http.Header;

import java.io.IOException;
import java.util.Map;

/**
 * 数据访问基类: 发出请求, 按Arad.app的HttpConfig处理结果, 交给{@link #onRequestSuccess(JsonNode, int)},
 * 再以请求码回调{@link INetResult}
 */
public abstract class IDao {

    private final INetResult result;

    public IDao(INetResult result) {
        this.result = result;
    }

    /**
     * GET请求, 请求码0
     */
    public void getRequest(String url, Map<String, String> params) {
        getRequestForCode(url, params, 0);
    }

    public void getRequestForCode(String url, Map<String, String> params, int requestCode) {
        // Needs AradApplication.onCreate to have run first, since Arad.http and Arad.app.config
        // are set there.
        Arad.http.get(url, new RequestParams(params), new Handler(requestCode));
    }

    public void postRequest(String url, RequestParams params, int requestCode) {
        Arad.http.post(url, params, new Handler(requestCode));
    }

    /**
     * 解析请求成功的结果
     */
    public abstract void onRequestSuccess(JsonNode result, int requestCode) throws IOException;

    private class Handler extends TextHttpResponseHandler {

        private final int requestCode;

        Handler(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, String responseString) {
            try {
                // The INetResult is told of success only after the subclass has parsed the node
                // without throwing. A status that HttpConfig rejects reaches onRequestFaild with
                // the server's code and msg. An IOException from the subclass's parsing is
                // reported as onNoConnect.
                onRequestSuccess(Arad.app.config.httpConfig.handleResult(responseString), requestCode);
                result.onRequestSuccess(requestCode);
            } catch (AradException e) {
                result.onRequestFaild(e.getCode(), e.getMessage());
            } catch (IOException e) {
                result.onNoConnect();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            // A transport error or an HTTP error status lands here and is reported the same way as
            // no connection.
            result.onNoConnect();
        }
    }
}
