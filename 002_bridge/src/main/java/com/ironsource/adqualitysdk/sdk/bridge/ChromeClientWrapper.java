package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome-client twin of ProxyWebViewClient: the SDK's client hears each call first,
 * then the app's own client, if any, answers it.
 */
public class ChromeClientWrapper extends WebChromeClient {
    private final WebChromeClient fallbackClient;
    private final WebChromeClient mainClient;

    public ChromeClientWrapper(WebChromeClient fallbackClient, WebChromeClient mainClient) {
        this.fallbackClient = fallbackClient;
        this.mainClient = mainClient;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            mainClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            Logger2.error(getClass().getName(), url, e);
        }
        if (fallbackClient != null) {
            return fallbackClient.onJsPrompt(view, url, message, defaultValue, result);
        }
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            mainClient.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            Logger2.error(getClass().getName(), view.getUrl(), e);
        }
        if (fallbackClient != null) {
            fallbackClient.onProgressChanged(view, newProgress);
        }
    }
}
