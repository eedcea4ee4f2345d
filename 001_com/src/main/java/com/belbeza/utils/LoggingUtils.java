/*
 * Formats messages with String.format before logging; info and debug go to Android Log under a
 * fixed tag, while warn and error go to the plugin Logger with that tag prefixed.
 */
package com.belbeza.utils;

import android.util.Log;

import com.belbeza.gs.plugin.core.logger.Logger;

public class LoggingUtils {

	private static final String LOG_TAG = "GSNotifications";

	public static void info(String message, Object... arguments) {
		info(message, null, arguments);
	}

	public static void info(String message, Throwable throwable, Object... arguments) {
		// A message containing a bad format specifier, such as a lone %, makes String.format
		// throw.
		Log.i(LOG_TAG, String.format(message, arguments), throwable);
	}

	public static void debug(String message, Object... arguments) {
		debug(message, null, arguments);
	}

	public static void debug(String message, Throwable throwable, Object... arguments) {
		Log.d(LOG_TAG, String.format(message, arguments), throwable);
	}
	public static void warn(String message, Object... arguments) {
		warn(message, null, arguments);
	}
	
	public static void warn(String message, Throwable throwable, Object... arguments) {
		// Arguments are already applied to the message, so none are passed on to Logger.
		Logger.warn(LOG_TAG + ": " + String.format(message, arguments), throwable, (Object[]) null);
	}

	public static void error(String message, Object... arguments) {
		error(message, null, arguments);
	}
	public static void error(String message, Throwable throwable, Object... arguments) {
		Logger.error(LOG_TAG + ": " + String.format(message, arguments), throwable, (Object[]) null);
	}
}
