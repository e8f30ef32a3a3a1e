/*
 * Callbacks for a request's success, missing connection or failure, plus cache reads and cache
 * writes with a timeout.
 */
package com.welratec.arad.http;

public interface INetResult {
	public void onRequestSuccess(int statusCode);
	
	public void onNoConnect();
	
	public void onRequestFaild(String url, String status);

	public String checkCache(String key);

	public void saveCache(String key, String str, int timeout);

}
