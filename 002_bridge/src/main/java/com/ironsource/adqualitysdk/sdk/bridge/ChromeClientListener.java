/*
 * Chrome client that forwards JavaScript prompt text to the owning WebViewMonitor as URL changes
 * and reports the first completed load.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ChromeClientListener extends WebChromeClient {
    private WebViewMonitor owner;
    private boolean loadFinished = false;

    ChromeClientListener(WebViewMonitor parent) {
        this.owner = parent;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt text is passed on as the url. Returning false leaves the prompt to the
        // WebView's default handling.
        owner.onUrlChanged(view, message);
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // loadFinished is never reset, so each instance reports only the first time progress
        // reaches 100.
        if (newProgress == 100 && !loadFinished) {
            loadFinished = true;
            owner.onPageLoaded(view);
        }
    }
}
