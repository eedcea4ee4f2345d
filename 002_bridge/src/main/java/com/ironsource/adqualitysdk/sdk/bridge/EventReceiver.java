package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Receives each event that the SDK records.
 */
public interface EventReceiver {
    void onEventReceived(JSONObject event);
}
