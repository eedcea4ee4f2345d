/*
 * Follows WebViews for one ad, each through its own WebViewMonitor, and reports a view once its
 * monitor says the page is loaded. track registers a view in a weak map, gives it a fresh listener
 * and hooks its layout changes; from then on, layout changes and finished page loads both lead to
 * refresh, which attaches the client and hands the view to the ViewReporter. Page alerts are read
 * as console commands. setup must run first, because refresh and the alert handler use the
 * reporter and flags it sets; release undoes every track.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.JsResult;
import android.webkit.WebView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tracker for WebView as target
 */
public abstract class WebViewTracker<T> extends BaseTracker implements View.OnLayoutChangeListener {

    /**
     * Key chars for decryptString's rounds: mixKey1 and mixKey2 adjust the second char of each
     * pair, and mixKey3 and mixKey4 adjust the first.
     */
    private static char mixKey1;
    private static char mixKey2;
    private static char mixKey3;
    private static char mixKey4;

    static {

        mixKey1 = '\ua96c';

        mixKey4 = '\u3b59';

        mixKey2 = '\u6125';

        mixKey3 = '\u5e12';

    }

    /**
     * When false, refresh returns early, so tracked views are neither attached nor reported.
     */
    private boolean enabled;
    private boolean secure;
    private ViewReporter reporter;

    boolean verbose;

    List<String> urlList;

    /**
     * The first session tracked since creation or the last release; getWebView and getSnapshot
     * read it.
     */
    private WebViewMonitor activeSession;
    /**
     * Weak keys let a WebView that nothing else references drop out of tracking without a call to
     * release.
     */
    private Map<WebView, WebViewMonitor> sessions = new WeakHashMap<>();


    private List<WebViewListener> listeners = new ArrayList<>();
    private String title;

    /**
     * Common setup method
     */
    final void setup(String adKey, List<String> urlList, boolean enable, boolean secure,
                     boolean logEnable, boolean errorEnable) {
        // The reporter is rebuilt on each call, and urlList is stored as given, so later edits to
        // that list change which console keys onJsAlert accepts.
        this.enabled = enable;
        this.secure = secure;
        this.reporter = new ViewReporter(adKey, errorEnable);
        this.verbose = logEnable;
        this.urlList = urlList;
    }


    /**
     * Release bridge related objects
     */
    public final void release() {
        // Every listener is removed from every monitor, not only from the monitor made for that
        // view, and the layout hook is removed so later resizes stop calling refresh.
        for (WebView webView : sessions.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewMonitor monitor = sessions.get(webView);
            for (WebViewListener listener : listeners) {
                monitor.removeListener(listener);
            }
        }

        listeners.clear();
        activeSession = null;
        sessions.clear();
    }

    /**
     * Get the first WebView object that is being tracked
     *
     * @return {@link WebView} object or null if not exist
     */
    public final WebView getWebView() {
        return (activeSession != null) ? activeSession.getWebView() : null;
    }

    final BridgeInvoker getSnapshot() {
        if (activeSession != null) {
            return activeSession.getClientHolder();
        } else {
            return null;
        }
    }

    /**
     * Track WebView
     *
     * @param webView object
     */
    public final void track(WebView webView) {

        // Null and already tracked views are ignored, so tracking a view twice adds no second
        // listener or layout hook.
        if (webView == null || sessions.containsKey(webView)) return;

        final WebViewMonitor session = WebViewMonitor.getInstance(webView,
                decryptString("", 9 + KeyEvent.getDeadChar(0, 0)).intern(), secure);

        // Only the first view tracked becomes the active session; later views are tracked but are
        // not returned by getWebView.
        if (activeSession == null) activeSession = session;

        sessions.put(webView, session);

        WebViewListener listener = createListener();
        listeners.add(listener);
        session.addListener(listener);

        // Refreshing at once reports a page that finished loading before tracking began, without
        // waiting for the next load or layout change.
        refresh(webView);

        webView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any failure is reported and swallowed, so the host view's layout pass never sees an
        // exception.
        try {
            if (!(v instanceof WebView)) return;
            WebView webView = (WebView) v;
            if (sessions.containsKey(webView)) {
                refresh(webView);
            }
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decryptString("", 16 - View.resolveSize(0, 0)).intern(),
                    decryptString("", 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), t, false);
        }
    }

    /**
     * Track a list of webviews
     *
     * @param webViews list to track
     */
    public final void trackAll(List<WebView> webViews) {
        if (webViews == null) return;
        for (WebView webview : webViews) {
            track(webview);
        }
    }

    private WebViewListener createListener() {
        return new WebViewListener() {

            @Override
            public void onNewUrl(WebView webView, String url) {
            }

            @Override
            public void onPageFirstLoaded(WebView webView, String url) {

            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // Each finished page load runs refresh again, so a navigation inside the view is
                // reported again.
                try {
                    refresh(webView);
                } catch (Throwable t) {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    ErrorReporter.report(decryptString("", 16 - View.resolveSize(0, 0)).intern(),
                            decryptString("", 24 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), t, false);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url) {
                // Nothing to do
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                try {
                    MovingPixelConsole console = MovingPixelConsole.parse(message);
                    // Returning false for a message that is not a console command leaves the alert
                    // to WebView's default handling.
                    if (console == null) return false;
                    // A null urlList accepts every key; commands from unlisted keys fall through
                    // to false.
                    if (urlList == null || urlList.contains(console.getKey())) {
                        // unlock confirms the alert, and data reports the decoded params and
                        // cancels it; both return true to claim the alert, and any other action
                        // returns false.
                        if ("unlock".equals(console.getAction())) {
                            result.confirm();
                            return true;
                        } else if ("data".equals(console.getAction())) {
                            JSONObject params = WebViewTracker.parseParams(console.getParamsEncoded());
                            reporter.reportParams(params);
                            result.cancel();
                            return true;
                        }
                    }
                    return false;
                } catch (Throwable t) {
                    // After an exception the alert is still claimed with true, so a malformed
                    // command shows no dialog.
                    Logger.error(decryptString("", 16 - TextUtils.indexOf("", "", 0, 0)).intern(),
                            decryptString("", 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), t);
                    return true;
                }

            }
        };
    }

    private void refresh(WebView webView) {
        WebViewMonitor monitor = sessions.get(webView);
        if (!enabled) return;
        if (monitor.isLoaded()) {
            // The client is attached only to views that are not external, but the view is reported
            // in both cases, and only after its page counts as loaded.
            if (!ExternalUrlHandler.isExternal(webView)) {
                monitor.attachClient();
            }
            reportView(webView);
        }
    }

    private void reportView(WebView webView) {
        reporter.report(webView);
    }

    /**
     * Builds the tracked data for a WebView
     *
     * @param webView current {@link WebView}
     */
    abstract T buildData(WebView webView);

    private static JSONObject parseParams(String text) {
        try {
            // The charset name comes from decryptString; an empty decoded string or any decoding
            // or JSON error yields an empty object, so this never returns null.
            String params = URLDecoder.decode(text,
                    decryptString("", 5 - Drawable.resolveOpacity(0, 0)).intern());
            if (!TextUtils.isEmpty(params)) {
                return new JSONObject(params);
            }
        } catch (Exception e) {
            Logger.error(decryptString("", 16 - TextUtils.indexOf("", "", 0, 0)).intern(),
                    decryptString("", 18 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e);
        }
        return new JSONObject();
    }


    /**
     * Set the title
     *
     * @param title title
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * The data argument is ignored: every item gets the title last passed to setTitle, or null
     * before the first call.
     */
    @Override
    public final String getTitle(Object data) {
        return title;
    }

    private static void putWindowAttached(JSONObject obj, WebView webView) {
        if (webView != null) {
            try {
                // True only while the view has a window token, meaning it is attached to a window;
                // a null view adds nothing.
                obj.put(StringConstants.windowAttachedKey, (webView.getWindowToken() != null));
            } catch (JSONException ignored) {
            }
        }
    }

    public final void fillData(JSONObject obj, WebView webView, T data) {
        putWindowAttached(obj, webView);
        super.fill(obj, webView, data);
    }

    private void stripWebViewFields(JSONObject obj, WebView view, T data) {
        // The stripped key is removed before the base class strips its own fields.
        obj.remove(StringConstants.strippedKey);
        super.stripFields(obj, view, data);
    }

    @Override
    public final void stripFields(JSONObject obj, Object view, Object data) {
        // The casts are unchecked, so a view that is not a WebView fails here with
        // ClassCastException.
        stripWebViewFields(obj, (WebView) view, (T) data);
    }

    @Override
    public final void fill(JSONObject obj, Object view, Object data) {
        fillData(obj, (WebView) view, (T) data);
    }

    private static String decryptString(String s, int length) {
        char[] chars = (s != null) ? s.toCharArray() : null;
        String result;
        // Holding the lock stops another thread from moving the shared DecodeState.position during
        // a decode.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[chars.length];
            DecodeState.position = 0;
            char[] pair = new char[2];
            // Input is read two chars at a time, so its length must be even; each pair is decoded
            // on its own.
            while (DecodeState.position < chars.length) {
                pair[0] = chars[DecodeState.position];
                pair[1] = chars[DecodeState.position + 1];
                // sum starts at 58224 and drops by 40503 after each round, so round two uses
                // 17721; each char subtraction wraps modulo 65536.
                int sum = 58224;
                // 16 rounds of TEA-style decryption on each character pair
                for (int round = 0; round < 16; round++) {
                    pair[1] -= ((pair[0] + sum) ^ ((pair[0] << 4) + mixKey1) ^ ((pair[0] >>> 5) + mixKey2));
                    pair[0] -= ((pair[1] + sum) ^ ((pair[1] << 4) + mixKey3) ^ ((pair[1] >>> 5) + mixKey4));
                    sum -= 40503;
                }
                decoded[DecodeState.position] = pair[0];
                decoded[DecodeState.position + 1] = pair[1];
                DecodeState.position += 2;
            }
            // Only the first length decoded chars form the result, so length must not exceed the
            // input length.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
