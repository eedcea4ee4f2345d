package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Sees each ad event before it is sent, and may return fields to merge into it (or null).
 */
public interface EventInterceptor {
    JSONObject intercept(String eventName, JSONObject event);
}
