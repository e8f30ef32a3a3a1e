/*
 * Contract for asynchronous GET, POST and download requests whose results arrive through loopj
 * response handlers.
 */
package com.welratec.arad.core;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * 
 * @incomming 网络请求接口
 * 
 */
public interface IHTTP {
	
	public void get(String url, RequestParams params, AsyncHttpResponseHandler res);
	
	public void post(String url, RequestParams params, AsyncHttpResponseHandler res);
	
	/**
	 * Takes no request parameters; the response reaches a binary handler.
	 */
	public void download(String url, BinaryHttpResponseHandler res);

}
