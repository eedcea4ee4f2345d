package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports an error that the SDK caught, through the SDK's log.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable th, boolean sendNow) {
        Logger.error(tag, message, th);
    }

    public static void report(String tag, String name, String message, Throwable th) {
        Logger.error(tag, name + ": " + message, th);
    }

    public static void report(String tag, String message, Throwable th, boolean sendNow, boolean isFatal, boolean onInit) {
        Logger.error(tag, message, th);
    }

    /** An error that a script reports: its unit, function, the function's hashed name, and extra data. */
    public static void report(String unit, String function, String hashedName, Throwable th, org.json.JSONObject extra, boolean adHoc) {
        Logger.error(unit, function + " (" + hashedName + ")" + (extra != null ? " " + extra : ""), th);
    }
}
