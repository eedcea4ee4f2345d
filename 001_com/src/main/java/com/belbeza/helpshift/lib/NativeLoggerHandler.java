/*
 * Receives every entry NativeLogger emits, with severity as one of its LOG_SEVERITY values.
 */
package com.belbeza.helpshift.lib;

public interface NativeLoggerHandler {
    void onNativeLog(String source, int severity, String message, Exception e);
}
