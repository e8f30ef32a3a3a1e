package com.welratec.arad;

import com.welratec.arad.utils.ACache;
import com.welratec.arad.utils.MyPicasso;

import de.greenrobot.event.EventBus;

/**
 * Arad初始化完成后将自动初始化以下成员以便用户调用：<br>
 * app 用户自定义的全局app. <br>
 * bus 全局的EventBus对象，为了统一管理请统一调用Arad.bus查找定义好的EventBus.Event <br>
 * db 本地Sqlite数据库<br>
 * <br>
 * Http incomming
 * 
 */
public class Arad {

	/**
	 * All fields are static and stay null until assigned, so reading them before Arad
	 * initialization yields null.
	 */
	public static AradApplication app;

	/**
	 * 针对单个App Preferences对象
	 */
	public static Preferences preferences;

	/**
	 * 统一事件订阅总线
	 */
	public static EventBus bus;

	/**
	 * 统一数据缓存
	 */
	public static ACache aCache;

	/**
	 * 陆羽体轻量级数据库
	 */
	public static DB db;

	/**
	 * @incomming
	 */
	public static Http http;

	/**
	 * 鹰眼快速图片加载器
	 */
	public static MyPicasso imageLoader;
}
