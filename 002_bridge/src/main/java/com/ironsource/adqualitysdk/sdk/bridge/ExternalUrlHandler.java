/*
 * Returns a WebView's current WebViewClient and WebChromeClient, and opens a link outside the
 * WebView by starting an ACTION_VIEW activity from the WebView's context.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView's current clients, and the opening of a page's link outside the WebView.
 */
public final class ExternalUrlHandler {
    private ExternalUrlHandler() {
    }

    public static WebViewClient getWebViewClient(WebView webView) {
        return webView.getWebViewClient();
    }

    public static WebChromeClient getWebChromeClient(WebView webView) {
        return webView.getWebChromeClient();
    }

    public static boolean handle(WebView webView, String url) {
        // NEW_TASK is set because the WebView's context need not be an Activity; handle then
        // always returns true.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.getContext().startActivity(intent);
        return true;
    }
}
