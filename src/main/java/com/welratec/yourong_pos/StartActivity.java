/*
 * Shows a full-screen splash while two network steps run side by side: a version check that stores
 * a download URL and remark when the server reports a newer version, and an optional automatic
 * login with stored credentials. Each step's success and failure callbacks set that step's own
 * flag and then call gotoMain. gotoMain does nothing until both flags are set. The second step to
 * finish then opens the login screen when the held user has no id, or the main screen otherwise,
 * and closes this activity.
 */
package com.welratec.yourong_pos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonNode;
import com.ixviria.MD5;
import com.welratec.arad.Arad;
import com.welratec.arad.error.AradException;
import com.welratec.arad.http.HttpConfig;
import com.welratec.arad.utils.AnimUtil;
import com.welratec.arad.utils.JsonUtil;
import com.welratec.arad.utils.Log;
import com.welratec.arad.utils.StringUtils;
import com.welratec.yourong_pos.bean.User;
import com.welratec.yourong_pos.ui.user.LoginActivity;
import com.welratec.yourong_pos.util.Constants;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.IOException;

import org.apache.http.Header;

/**
 * 启动页
 * 
 */
public class StartActivity extends Activity {
	/**
	 * Set once the version check has finished, whether it succeeded or failed.
	 */
	private boolean bupdate;
	/**
	 * Set once the login step has finished or been skipped.
	 */
	private boolean blogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去除状态栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must run before setContentView, or the framework throws, so the
		// window setup comes first.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.start_activity);
		// 检查版本更新
		RequestParams params = new RequestParams();
		params.put("act", "update");
		params.put("type", "1");
		params.put("state", "1");
		Arad.http.get(Constants.URL, params, new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseBody) {
				try {
					JsonNode node = new HttpConfig().handleResult(responseBody);
					JsonNode verison = node.get("version");
					try {
						double ver = verison.get("version").asDouble();
						// Versions are compared as decimal numbers: server 1.2 against a local
						// name of "1.1" gives 1.2 > 1.1, so the URL and remark are stored in
						// AppHolder. A missing node or a non-numeric version name throws, and the
						// exception is caught, so no update is recorded.
						if (ver > Double.valueOf(Arad.app.deviceInfo.getVersionName())) {
							AppHolder.getInstance().apkUrl = verison.get("url").asText();
							AppHolder.getInstance().apkVerIntro = node.findValue("remark").asText();
						}
					} catch (Exception e) {
					}
				} catch (AradException e) {
				}
				// Reached whether or not the response parsed, so a bad response never stops
				// startup.
				bupdate = true;
				gotoMain();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
				bupdate = true;
				gotoMain();
			}
		});

		// 是否自动登录
		boolean autologin = Arad.preferences.getBoolean(Constants.P_autologin, true);
		if (autologin) {
			// 自动登录
			autoLogin();
		} else {
			// 不自动登录
			blogin = true;
			gotoMain();
		}
	}

	private void gotoMain() {
		// Both asynchronous steps must be done, so the first one to finish returns here without
		// navigating.
		if (bupdate && blogin) {
			if (AppHolder.getInstance().user.getId() == null) {
				// 去登录页面
				Intent intent = new Intent(this, LoginActivity.class);
				// Marks the launch with from=start for LoginActivity to read.
				intent.putExtra("from", "start");
				startActivity(intent);
				AnimUtil.intentSlidIn(this);
				finish();
			} else {
				// 去主页面
				Intent intent = new Intent(this, MainActivity.class);
				startActivity(intent);
				AnimUtil.intentSlidIn(this);
				finish();
			}
		}
	}

	private void autoLogin() {
		String name = Arad.preferences.getString(Constants.P_username, "");
		String password = Arad.preferences.getString(Constants.P_password, "");
		// With no stored name or password there is nothing to send, so the login step completes at
		// once.
		if (StringUtils.isNull(name) || StringUtils.isNull(password)) {
			blogin = true;
			gotoMain();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("act", "plogin");
		params.put("username", name);
		// The stored plain password is sent as its MD5 digest.
		params.put("password", MD5.GetMD5Code(password));
		Arad.http.post(Constants.URL, params, new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				blogin = true;
				gotoMain();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, String responseString) {
				try {
					Log.d(responseString);
					JsonNode node = new HttpConfig().handleResult(responseString);
					// Only a parsed result replaces the held user. On any error the previous user
					// stays, and gotoMain decides by its id.
					AppHolder.getInstance().user = JsonUtil.node2pojo(node, User.class);
				} catch (AradException | JsonParseException e) {
				} catch (IOException e) {
				}
				blogin = true;
				gotoMain();
			}
		});
	}
}
