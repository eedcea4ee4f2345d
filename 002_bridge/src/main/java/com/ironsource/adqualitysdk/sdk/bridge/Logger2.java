package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * The SDK's log: each line goes to the Android log under the caller's tag.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }

    public static void logError(String tag, String message, Throwable th) {
        Log.e(tag, message, th);
    }

    public static void logEvents(String tag, String message, org.json.JSONArray events) {
        Log.d(tag, message + events);
    }

    public static void logError(String header, String tag, String message, boolean sendNow) {
        Log.e(header, tag + ": " + message);
    }

    public static void logEvent(String header, String tag, String message, String value, boolean verbose) {
        Log.d(header, tag + ": " + message + " " + value);
    }

    public static void logWarning(String tag, String message) {
        Log.w(tag, message);
    }
}
