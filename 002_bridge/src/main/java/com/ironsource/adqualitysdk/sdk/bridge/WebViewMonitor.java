/*
 * Keeps one monitor per WebView and passes page events from its page and chrome clients to every
 * registered listener. The static map holds WebViews weakly, so an entry goes away once its
 * WebView is otherwise unreachable. The constructor installs both clients through WebViewHelper.
 * Those clients call the dispatch methods below and read bridgePrefix, handleExternalUrls and
 * holder directly.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class WebViewMonitor implements WebViewListener {
    WebViewHelper holder;
    String bridgePrefix;
    boolean handleExternalUrls;
    private static Map<WebView, WebViewMonitor> instances = new WeakHashMap<WebView, WebViewMonitor>();
    private Set<WebViewListener> listeners = new HashSet<WebViewListener>();

    /**
     * bridgePrefix and handleExternalUrls only take effect on the first call for a WebView. Later
     * calls return the existing monitor and ignore them.
     */
    public static WebViewMonitor getInstance(WebView webView, String bridgePrefix, boolean handleExternalUrls) {
        WebViewMonitor wm = instances.get(webView);
        if (wm == null) {
            wm = new WebViewMonitor(webView, bridgePrefix, handleExternalUrls);
            instances.put(webView, wm);
        }
        return wm;
    }

    private WebViewMonitor(WebView webView, String bridgePrefix, boolean handleExternalUrls) {
        this.bridgePrefix = bridgePrefix;
        holder = new WebViewHelper(webView);
        this.handleExternalUrls = handleExternalUrls;
        holder.setWebViewClient(new PageClientListener(this));
        holder.setWebChromeClient(new ChromeClientListener(this));
    }

    /**
     * A fresh page client starts with empty loading, finished and originalUrl state.
     */
    public final void attachClient() {
        holder.setWebViewClient(new PageClientListener(this));
    }

    /**
     * A fresh chrome client reports the next completed load again, since its loadFinished starts
     * false.
     */
    public final void attachChromeClient() {
        holder.setWebChromeClient(new ChromeClientListener(this));
    }

    /**
     * Set semantics: adding the same listener twice registers it once, and one removal drops it.
     */
    public final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    public final boolean isLoaded() {
        return holder.isClientSet();
    }

    public final WebView getWebView() {
        return holder.getWebView();
    }

    public final BridgeInvoker getClientHolder() {
        return holder.getClient();
    }

    @Override
    public final void onPageLoaded(final WebView webView) {
        // Iterating a copy lets a listener add or remove listeners during its callback without a
        // ConcurrentModificationException; such changes apply from the next event. Null entries
        // are skipped.
        HashSet<WebViewListener> localListeners = new HashSet<WebViewListener>(listeners);
        for (WebViewListener listener : localListeners) {
            if (listener != null) {
                listener.onPageLoaded(webView);
            }
        }
    }

    @Override
    public final void onPageStatus(final WebView webView, final String url, final String e) {
        HashSet<WebViewListener> localListeners = new HashSet<WebViewListener>(listeners);
        for (WebViewListener listener : localListeners) {
            if (listener != null) {
                listener.onPageStatus(webView, url, e);
            }
        }
    }

    /**
     * unsafeNavigation carries PageClientListener's navigation-change flag.
     */
    @Override
    public final void onSafeBrowsingResult(final WebView webView, final String url, final boolean unsafeNavigation) {
        HashSet<WebViewListener> localListeners = new HashSet<WebViewListener>(listeners);
        for (WebViewListener listener : localListeners) {
            if (listener != null) {
                listener.onSafeBrowsingResult(webView, url, unsafeNavigation);
            }
        }
    }

    /**
     * ChromeClientListener calls this with each JavaScript prompt's text as url.
     */
    @Override
    public final void onUrlChanged(final WebView webView, final String url) {
        HashSet<WebViewListener> localListeners = new HashSet<WebViewListener>(listeners);
        for (WebViewListener listener : localListeners) {
            if (listener != null) {
                listener.onUrlChanged(webView, url);
            }
        }
    }



}
