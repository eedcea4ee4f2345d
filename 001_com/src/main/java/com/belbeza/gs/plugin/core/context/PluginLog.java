package com.belbeza.gs.plugin.core.context;

import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.belbeza.gs.plugin.core.json.JSONSerializable;

/**
 * Log message with a severity and an optional exception.
 */
public class PluginLog extends PluginMessage {

    /**
     * Kept apart from the Message map so FlashPluginContext can pass on the original Throwable,
     * not only its text.
     */
    private LogSeverity severity;
    private Throwable throwable;

    /**
     * Creates a new <code>PluginLog</code> object.
     *
     * @param severity  log's severity.
     * @param message   description message.
     * @param data      data that will be encoded as json.
     * @param throwable an exception thrown.
     */
    public PluginLog(LogSeverity severity, String message, JSONSerializable data, Throwable throwable) {
        super(data, message);
        if (severity == null) {
            throw new IllegalArgumentException("Severity cannot be null.");
        }
        // Message is mandatory here, unlike in the base class, so every log's JSON carries a
        // Message key.
        if (message == null) {
            throw new IllegalArgumentException("Message cannot be null.");
        }

        this.severity = severity;
        this.throwable = throwable;

        // Stored as the enum itself. Gson writes its @SerializedName, so ERROR becomes "6" in the
        // JSON.
        this.Message.put("Severity", severity);

        // Exception and StackTrace keys appear only when a throwable is given.
        if (throwable != null) {
            this.Message.put("Exception", throwable.getMessage());
            this.Message.put("StackTrace", Log.getStackTraceString(throwable));
        }
    }

    /**
     * Creates a new <code>PluginLog</code> object.
     *
     * @param severity log's severity.
     * @param message  description of the reason for logging.
     * @param data     data that will be encoded as json.
     */
    public PluginLog(LogSeverity severity, String message, JSONSerializable data) {
        this(severity, message, data, null);
    }

    /**
     * Creates a new <code>PluginLog</code> object.
     *
     * @param severity  log's severity.
     * @param message   description of the reason for logging.
     * @param throwable an exception thrown.
     */
    public PluginLog(LogSeverity severity, String message, Throwable throwable) {
        this(severity, message, null, throwable);
    }

    /**
     * Creates a new <code>PluginLog</code> object.
     *
     * @param severity log's severity.
     * @param message  description of the reason for logging.
     */
    public PluginLog(LogSeverity severity, String message) {
        this(severity, message, null, null);
    }

    /**
     * Returns the severity of the log message.
     *
     * @return log severity.
     */
    public LogSeverity getSeverity() {
        return this.severity;
    }

    /**
     * Returns the exception.
     *
     * @return exception thrown.
     */
    public Throwable getThrowable() {
        return this.throwable;
    }

    /**
     * Enum of Android log levels.
     */
    public enum LogSeverity {
        /**
         * Serialized names and raw values both follow the android.util.Log levels. For example,
         * WARN is 5 both in the JSON and in getValue(), so keep the two equal when editing.
         */
        @SerializedName("2")
        VERBOSE(2),

        @SerializedName("3")
        DEBUG(3),

        @SerializedName("4")
        INFO(4),

        @SerializedName("5")
        WARN(5),

        @SerializedName("6")
        ERROR(6),

        @SerializedName("7")
        ASSERT(7);

        private final int value;

        /**
         * Gets the current log level as an int to compare with
         * {@link android.util.Log#isLoggable(String, int)}
         *
         * @return int corresponding to {@link android.util.Log} value
         */
        public int getValue() {
            return value;
        }

        LogSeverity(int rawValue) {
            this.value = rawValue;
        }

    }
}
