/*
 * Checks that WebViewMonitor puts itself in front of a WebView's existing clients. Each engine
 * event goes first to the monitor's listener and then to the app's own client, and a URL starting
 * with the bridge prefix is taken by the monitor and kept from the app. The app's clients are set
 * before the monitor is obtained, and the expected list shows calls still reaching them through
 * the clients the WebView now holds.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

// The WebView engine's part is played by calling the clients that the WebView holds.
@RunWith(RobolectricTestRunner.class)
public class WebViewMonitorTest {
    /**
     * Both the monitor's listener and the app's clients write here, so the final list shows their
     * relative order.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void pagesUrlsAndBridgeMessagesReachTheListenerAndTheAppsClients() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                heard.add("app finished " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                heard.add("app url " + url);
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                heard.add("app prompt " + message);
                return true;
            }
        });
        WebViewMonitor monitor = WebViewMonitor.getInstance(webView, "bridge://", false);
        monitor.addListener(new WebViewListener() {
            @Override
            public void onUrlChanged(WebView view, String url) {
                heard.add("url changed " + url);
            }

            @Override
            public void onPageLoaded(WebView view) {
                heard.add("page loaded");
            }

            @Override
            public void onPageStatus(WebView view, String url, String target) {
                heard.add("bridge " + url + " " + target);
            }

            @Override
            public void onSafeBrowsingResult(WebView view, String url, boolean isThreat) {
                heard.add("navigation " + url);
            }
        });

        // A finished page is reported as "page loaded" before the app's onPageFinished runs, and
        // it is what later makes isLoaded true.
        webView.getWebViewClient().onPageFinished(webView, "https://a.test/");
        // An ordinary URL is reported to onSafeBrowsingResult and then handed to the app's client,
        // whose false comes back as the result.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://b.test/"));
        assertTrue(webView.getWebViewClient().shouldOverrideUrlLoading(webView, "bridge://ready"));
        // A null JsPromptResult is enough here because the app's onJsPrompt ignores it; the prompt
        // text reaches onUrlChanged first.
        assertTrue(webView.getWebChromeClient().onJsPrompt(webView, "https://a.test/", "{\"m\":1}", "", null));

        // Expected order: for each event the monitor's listener entry comes first, then the app's
        // client entry, except for the bridge URL, which has no app entry.
        assertEquals(List.of("page loaded", "app finished https://a.test/",
                "navigation https://b.test/", "app url https://b.test/",
                "bridge bridge:// ready",
                "url changed {\"m\":1}", "app prompt {\"m\":1}"), heard);
        // isLoaded is true after the onPageFinished call above.
        assertTrue(monitor.isLoaded());
    }
}
