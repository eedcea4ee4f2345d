package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {
    void onUrlChanged(WebView webView, String url);
	void onPageLoaded(WebView webView);
	void onPageStatus(WebView webView, String url, String target);
    void onSafeBrowsingResult(WebView webView, String url, boolean isThreat);
}
