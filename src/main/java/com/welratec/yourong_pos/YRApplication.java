/*
 * Application class that starts the Baidu map SDK after the base application is created, and gives
 * the Arad framework its HTTP configuration.
 */
package com.welratec.yourong_pos;

import com.baidu.mapapi.SDKInitializer;
import com.welratec.arad.AradApplication;
import com.welratec.arad.AradApplicationConfig;
import com.welratec.arad.http.HttpConfig;

import java.util.List;

public class YRApplication extends AradApplication {
	
	@Override
	public void onCreate() {
		// Runs after the base setup, so the SDK gets a fully created application context.
		super.onCreate();
		// 在使用 SDK 各组件之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(this);
	}

	@Override
	protected AradApplicationConfig appConfig() {
		AradApplicationConfig config = new AradApplicationConfig();
		config.httpConfig = new HttpConfig("status") {
			@Override
			public void handleInErrorCode(List<String> errorCodes) {
				errorCodes.add("200");
			}
		};
		return config;
	}

}
