/*
 * Sends Arad's HTTP calls to one AsyncHttpClient, which every request made through this object
 * shares.
 */
package com.welratec.arad;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.welratec.arad.core.IHTTP;

/**
 * 基于AsyncHttpClient的网络请求, 回调在发起请求的线程(主线程)执行
 */
public class Http implements IHTTP {

    private final AsyncHttpClient client = new AsyncHttpClient();

    @Override
    public void get(String url, RequestParams params, AsyncHttpResponseHandler res) {
        client.get(url, params, res);
    }

    @Override
    public void post(String url, RequestParams params, AsyncHttpResponseHandler res) {
        client.post(url, params, res);
    }

    @Override
    public void download(String url, BinaryHttpResponseHandler res) {
        // A download is a plain GET. Only the handler differs: it receives the body as bytes
        // instead of text.
        client.get(url, res);
    }
}
