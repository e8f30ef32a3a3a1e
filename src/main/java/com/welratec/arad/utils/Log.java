/*
 * Static logging facade under one tag. Only d(String) writes anything: it sends the message to the
 * Android log, prefixed with the calling class and method. Every other level has an empty body.
 */
package com.welratec.arad.utils;

public class Log {
	protected static final String TAG = "Arad";

	private Log() {
	}

	public static void v(String msg) {

	}

	public static void v(String msg, Throwable thr) {

	}

	public static void d(String msg) {
		android.util.Log.d(TAG, buildMessage(msg));
	}

	public static void d(String msg, Throwable thr) {
	}

	public static void i(String msg) {
	}

	public static void i(String msg, Throwable thr) {
	}

	public static void e(String msg) {
	}

	public static void w(String msg) {
	}

	public static void w(String msg, Throwable thr) {
	}

	public static void w(Throwable thr) {
	}

	public static void e(String msg, Throwable thr) {
	}

	protected static String buildMessage(String msg) {
		// Index 2 skips buildMessage and the Log method that called it, so the frame named is the
		// code that called Log.d.
		StackTraceElement caller = new Throwable().fillInStackTrace()
				.getStackTrace()[2];
		return caller.getClassName() + "." + caller.getMethodName() + "(): "
				+ msg;
	}
}
