package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/**
 * A client installed in front of the app's own WebViewClient, which it hands on to.
 */
public interface BridgeInvoker {
    WebViewClient getFallbackClient();
}
