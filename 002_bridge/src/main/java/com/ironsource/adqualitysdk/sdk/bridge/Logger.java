/*
 * Wraps android.util.Log with a level filter: each public method fixes one ISAdQualityLogLevel and
 * writes only when logs accepts it, so one shared level decides the output for every caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's log: each line goes to the Android log under the caller's tag, when its level is the
 * start-up's log level (AdQualityCore) or comes before it in ISAdQualityLogLevel; before the start-up
 * sets one, every line.
 */
public final class Logger {
    private Logger() {
    }

    private static boolean logs(ISAdQualityLogLevel level) {
        // Read on each call, so a level set later takes effect from the next line on.
        ISAdQualityLogLevel set = AdQualityCore.getInstance().getLogLevel();
        // compareTo follows the enum's declaration order; a null level means no start-up level has
        // been set yet, so every line is written.
        return set == null || level.compareTo(set) <= 0;
    }

    public static void log(String tag, String message) {
        if (logs(ISAdQualityLogLevel.DEBUG)) Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        if (logs(ISAdQualityLogLevel.DEBUG)) Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        if (logs(ISAdQualityLogLevel.INFO)) Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        if (logs(ISAdQualityLogLevel.WARNING)) Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        if (logs(ISAdQualityLogLevel.ERROR)) Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable th) {
        if (logs(ISAdQualityLogLevel.ERROR)) Log.e(tag, message, th);
    }

    public static void logError(String tag, String message, Throwable th) {
        if (logs(ISAdQualityLogLevel.ERROR)) Log.e(tag, message, th);
    }

    /**
     * The array is joined to the message by string concatenation, which uses its toString.
     */
    public static void logEvents(String tag, String message, org.json.JSONArray events) {
        if (logs(ISAdQualityLogLevel.DEBUG)) Log.d(tag, message + events);
    }

    /**
     * Tag and message are joined with a colon under the header tag; the boolean does not change
     * what is written.
     */
    public static void logError(String header, String tag, String message, boolean sendNow) {
        if (logs(ISAdQualityLogLevel.ERROR)) Log.e(header, tag + ": " + message);
    }

    /**
     * Writes header as the Android tag, with tag, message and value on one line.
     */
    public static void logEvent(String header, String tag, String message, String value, boolean verbose) {
        if (logs(ISAdQualityLogLevel.DEBUG)) Log.d(header, tag + ": " + message + " " + value);
    }

    public static void logWarning(String tag, String message) {
        if (logs(ISAdQualityLogLevel.WARNING)) Log.w(tag, message);
    }
}
