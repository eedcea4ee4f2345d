/*
 * Holds one tracking record: a raw JSON string, a timestamp and a Status with a numeric code and
 * message. The fields have no setters, so they are fixed once construction ends. The JSON text
 * stays a string and is parsed only when toJsonObject() is called.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingEvent {
    private String json;
    private Status status;
    private long timestamp;

    public static final class Status {
        private int code;
        private String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Status is always built here, so getStatus() never returns null even when message is null.
     */
    public TrackingEvent(String json, int code, String message, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.status = new Status(code, message);
    }

    public final String getJson() {
        return this.json;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    /**
     * Null or empty json yields an empty object, but malformed non-empty text throws
     * JSONException. Each call parses again and returns a new object.
     */
    public final JSONObject toJsonObject() throws JSONException {
        if (!TextUtils.isEmpty(this.json)) {
            return new JSONObject(this.json);
        }
        return new JSONObject();
    }

    public final Status getStatus() {
        return this.status;
    }
}
