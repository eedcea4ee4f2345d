package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reports an error that the SDK caught, through the SDK's log.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable th, boolean sendNow) {
        Logger2.error(tag, message, th);
    }

    public static void report(String tag, String name, String message, Throwable th) {
        Logger2.error(tag, name + ": " + message, th);
    }
}
