package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told the fresh content that AdContentLoader fetched for a request.
 */
public interface ResponseCallback {
    void onContent(String key, String content);
}
