/*
 * Page client that turns page events into WebViewMonitor notifications and decides which URLs the
 * WebView loads itself. URLs that start with the owner's bridgePrefix are consumed, and their
 * remainder goes to onPageStatus. Other navigations go to onSafeBrowsingResult with a
 * navigation-change flag that is derived from the per-instance loading, finished and originalUrl
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

final class PageClientListener extends WebViewClient {
    private WebViewMonitor owner;
    private boolean loading = false;
    private boolean finished = false;
    private String originalUrl = null;

    PageClientListener(WebViewMonitor parent) {
        this.owner = parent;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Both start and finish call onPageLoaded, so listeners hear about each load twice.
        owner.onPageLoaded(view);
        loading = true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        owner.onPageLoaded(view);
        loading = false;
        finished = true;
        // Only the first finished page sets originalUrl here; later finishes keep it.
        if (originalUrl == null) {
            originalUrl = view.getOriginalUrl();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (handleBridgeUrl(view, url)) {
            return true;
        } else {
            if (originalUrl == null) {
                originalUrl = view.getOriginalUrl();
            }
            // The flag is computed before finished and loading are updated below, so it reflects
            // the state left by earlier events.
            owner.onSafeBrowsingResult(view, url, isNavigationChange(view));

            finished = true;
            loading = false;
            // The url is only handled here when no custom client is set and external urls are enabled.
            if (hasCustomClient() || !owner.handleExternalUrls) {
                return false;
            } else {
                return ExternalUrlHandler.handle(view, url);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Delegating makes the request-based callback on newer platforms behave exactly like the
        // string-based one.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }


    private boolean hasCustomClient() {
        BridgeInvoker bridge = owner.holder.getClient();
        // A fallback client whose class is exactly WebViewClient counts as no custom client.
        return bridge.getFallbackClient() != null && !bridge.getFallbackClient().getClass().equals(android.webkit.WebViewClient.class);
    }

    private boolean isNavigationChange(WebView view) {
        // True when a new load started after an earlier finish, or when the WebView's original URL
        // differs from the recorded one; a null on either side skips the comparison. Example: the
        // first page finished, a new page started (loading is true), and a redirect arrives, so
        // the flag is true.
        return (loading && finished) || (!(view.getOriginalUrl() == null || originalUrl == null) && !view.getOriginalUrl().equals(originalUrl));
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        if (url.startsWith(owner.bridgePrefix)) {
            originalUrl = view.getOriginalUrl();
            String e = url.substring(owner.bridgePrefix.length());
            owner.onPageStatus(view, owner.bridgePrefix, e);
            return true;
        }
        return false;
    }
}
