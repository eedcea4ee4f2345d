/*
 * Tags each log entry with a source name and a numeric severity and passes it to a
 * NativeLoggerHandler. debug, warn and fail send 0, 2 and 3, matching the constants, and debug
 * never carries an exception.
 */
package com.belbeza.helpshift.lib;

public class NativeLogger {
    public static final int LOG_SEVERITY_DEBUG = 0;
    public static final int LOG_SEVERITY_WARN = 2;
    public static final int LOG_SEVERITY_FAIL = 3;

    /**
     * Null until setSource is called.
     */
    private String source;
    private NativeLoggerHandler handler;

    public NativeLogger(NativeLoggerHandler argHandler) {
        this.handler = argHandler;
    }

    public void setSource(String argSource) {
        this.source = argSource;
    }

    public void debug(String log) {
        handler.onNativeLog(this.source, 0, log, null);
    }

    public void warn(String log, Exception e) {
        handler.onNativeLog(this.source, 2, log, e);
    }

    public void fail(String log, Exception e) {
        handler.onNativeLog(this.source, 3, log, e);
    }
}
