/*
 * Sits between a WebView and two WebViewClient instances, relaying each page, resource, error,
 * authentication, key and rendering callback first to mainClient and then to fallbackClient, or to
 * the base WebViewClient behaviour when no fallback is set. Anything the main client throws is
 * caught and handed to ErrorReporter.report, so it cannot stop the fallback from running. The
 * value returned to the WebView comes from the fallback or the base class, except in the
 * URL-override path, where a true from the main client wins. When the fallback is itself a
 * ProxyWebViewClient, override decisions are pushed down that chain so each nested main client is
 * told. The invoke method returns either wrapped client by name, and the static decode helpers
 * build the strings used for those names and for error reports, serialising on shared static
 * state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import androidx.annotation.RequiresApi;

import java.util.List;

/**
 * Both clients are held for the proxy's whole life and are never replaced, so every callback sees
 * the same pair.
 */
public class ProxyWebViewClient extends WebViewClient implements Invocable, BridgeInvoker {

    /**
     * Receives every callback after the main client and supplies the return value. When null, the
     * base WebViewClient implementation is used instead; it may also be another
     * ProxyWebViewClient, which forms a chain.
     */
    private WebViewClient fallbackClient;

    /**
     * Notified first on every callback. Its exceptions are swallowed and reported, and outside URL
     * overriding its return values are ignored.
     */
    private WebViewClient mainClient;

    /**
     * Source table that decodeShifted slices by offset and length; the params passed in must stay
     * within its bounds.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Mixed into every char by decodeXor together with the per-call key.
     */
    private static long xorKey = -1277498639170589889L;

    /**
     * The first argument becomes the fallback and the second the main client; note this order when
     * building a chain.
     */
    public ProxyWebViewClient(WebViewClient webViewClient, WebViewClient iSNWebViewClient) {
        this.fallbackClient = webViewClient;
        this.mainClient = iSNWebViewClient;
    }

    /**
     * Exposes the fallback so callers, including invoke, can walk a proxy chain.
     */
    @Override
    public final WebViewClient getFallbackClient() {
        return this.fallbackClient;
    }

    /**
     * Declared as Object because its only use is invoke, which returns an untyped result.
     */
    private Object getMainClient() {
        return this.mainClient;
    }

    // True when the fallback client overrides the default WebViewClient behaviour.
    private boolean hasCustomFallback() {
        // Comparing the exact class means any subclass, even one that overrides nothing, counts as
        // custom, while a plain WebViewClient instance is skipped in favour of super.
        return this.fallbackClient != null && !this.fallbackClient.getClass().equals(WebViewClient.class);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Starts with forceOverride false, so the main client's own answer decides whether the
        // chain is forced.
        return overrideUrlLoading(webView, str, false);
    }

    /**
     * Decides in three steps: the main client, or an inherited force flag, can claim the URL;
     * otherwise a custom fallback decides; otherwise super does. Example chain: A's fallback is
     * proxy B, and B's fallback is a plain client C. A's main client returns true, so B runs with
     * force true. B's main client is still called, then true is returned, and C is never asked.
     */
    private boolean overrideUrlLoading(WebView webView, String str, boolean forceOverride) {
        try {
            // The main client is called before the force flag is checked, so a forced nested proxy
            // still notifies its own main client.
            if (this.mainClient.shouldOverrideUrlLoading(webView, str) || forceOverride) {
                // Let a chained proxy notify its own main client as well.
                if (this.fallbackClient instanceof ProxyWebViewClient) {
                    ((ProxyWebViewClient) this.fallbackClient).overrideUrlLoading(webView, str, true);
                }
                // Once overridden, a non-proxy fallback is not consulted at all.
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 11969 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }
        // Only reached when the main client returned false or threw.
        if (hasCustomFallback()) {
            try {
                return this.fallbackClient.shouldOverrideUrlLoading(webView, str);
            } catch (Throwable e) {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXor("", 2003 + View.resolveSize(0, 0)).intern(), e, false);
            }
        }
        // Reached when the fallback is absent, a plain WebViewClient, or threw.
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        return overrideRequestLoading(webView, webResourceRequest, false);
    }

    /**
     * Same three-step rule as overrideUrlLoading for the request-based callback.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private boolean overrideRequestLoading(WebView webView, WebResourceRequest webResourceRequest, boolean forceOverride) {
        try {
            if (this.mainClient.shouldOverrideUrlLoading(webView, webResourceRequest) || forceOverride) {
                // Let a chained proxy notify its own main client as well.
                if (this.fallbackClient instanceof ProxyWebViewClient) {
                    ((ProxyWebViewClient) this.fallbackClient).overrideRequestLoading(webView, webResourceRequest, true);
                }
                return true;
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), e, false);
        }
        // Unlike the String variant, a plain WebViewClient fallback is consulted here too, because
        // only null is excluded.
        if (this.fallbackClient != null) {
            try {
                return this.fallbackClient.shouldOverrideUrlLoading(webView, webResourceRequest);
            } catch (Throwable e) {
                ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                        decodeXor("", 2699 + View.MeasureSpec.getSize(0)).intern(), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(webView, webResourceRequest);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        try {
            // This try-then-forward shape repeats in each callback below. Only the main client is
            // guarded, so an exception from the fallback or super reaches the WebView.
            this.mainClient.onPageStarted(webView, str, bitmap);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        // The main client's call has already finished, whether or not it threw, so the fallback
        // always runs second.
        if (this.fallbackClient != null) {
            this.fallbackClient.onPageStarted(webView, str, bitmap);
        } else {
            super.onPageStarted(webView, str, bitmap);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        try {
            this.mainClient.onPageFinished(webView, str);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 35327 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onPageFinished(webView, str);
        } else {
            super.onPageFinished(webView, str);
        }
    }

    @Override
    public void onLoadResource(WebView webView, String str) {
        try {
            this.mainClient.onLoadResource(webView, str);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onLoadResource(webView, str);
        } else {
            super.onLoadResource(webView, str);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        try {
            // The response built by the main client is discarded, so it can observe requests but
            // cannot serve them; only the fallback's or super's response reaches the WebView.
            this.mainClient.shouldInterceptRequest(webView, str);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            return this.fallbackClient.shouldInterceptRequest(webView, str);
        }
        return super.shouldInterceptRequest(webView, str);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        try {
            // As in the String variant, this result is dropped and the fallback's answer is
            // returned.
            this.mainClient.shouldInterceptRequest(webView, webResourceRequest);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            return this.fallbackClient.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public void onTooManyRedirects(WebView webView, Message cancelMsg, Message continueMsg) {
        try {
            this.mainClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } catch (Throwable e) {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decodeXor("", 63196 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(), e,
                    false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onTooManyRedirects(webView, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(webView, cancelMsg, continueMsg);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        try {
            this.mainClient.onReceivedError(webView, errorCode, description, failingUrl);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 42667 - View.combineMeasuredStates(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedError(webView, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onFormResubmission(WebView webView, Message message, Message message2) {
        try {
            this.mainClient.onFormResubmission(webView, message, message2);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 39847 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onFormResubmission(webView, message, message2);
        } else {
            super.onFormResubmission(webView, message, message2);
        }
    }

    @Override
    public void doUpdateVisitedHistory(WebView webView, String str, boolean z10) {
        try {
            this.mainClient.doUpdateVisitedHistory(webView, str, z10);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", false, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.doUpdateVisitedHistory(webView, str, z10);
        } else {
            super.doUpdateVisitedHistory(webView, str, z10);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            // The same SslErrorHandler goes to both clients, so the main client may proceed or
            // cancel before the fallback sees the error.
            this.mainClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedSslError(webView, sslErrorHandler, sslError);
        } else {
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
        try {
            // The same ClientCertRequest object is shared by both clients, so either one can
            // answer it.
            this.mainClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted("", true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedClientCertRequest(webView, clientCertRequest);
        } else {
            super.onReceivedClientCertRequest(webView, clientCertRequest);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpAuthHandler, String host, String realm) {
        try {
            this.mainClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 18517 - KeyEvent.getDeadChar(0, 0)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
            // The early return keeps super from also handling a request the fallback was given.
            return;
        }
        super.onReceivedHttpAuthRequest(webView, httpAuthHandler, host, realm);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            // The main client's verdict on the key event is ignored; only the fallback or super
            // decides whether the WebView handles the key.
            this.mainClient.shouldOverrideKeyEvent(webView, keyEvent);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 3433 - Color.alpha(0)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            return this.fallbackClient.shouldOverrideKeyEvent(webView, keyEvent);
        }
        return super.shouldOverrideKeyEvent(webView, keyEvent);
    }

    @Override
    public void onUnhandledKeyEvent(WebView webView, KeyEvent keyEvent) {
        try {
            this.mainClient.onUnhandledKeyEvent(webView, keyEvent);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 50261 - KeyEvent.keyCodeFromString("")).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onUnhandledKeyEvent(webView, keyEvent);
        } else {
            super.onUnhandledKeyEvent(webView, keyEvent);
        }
    }

    @Override
    public void onScaleChanged(WebView webView, float f10, float f11) {
        try {
            this.mainClient.onScaleChanged(webView, f10, f11);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 44650 - MotionEvent.axisFromString("")).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onScaleChanged(webView, f10, f11);
        } else {
            super.onScaleChanged(webView, f10, f11);
        }
    }

    @Override
    public void onReceivedLoginRequest(WebView webView, String realm, String account, String args) {
        try {
            this.mainClient.onReceivedLoginRequest(webView, realm, account, args);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 28909 + View.MeasureSpec.getMode(0)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedLoginRequest(webView, realm, account, args);
            return;
        }
        // Reached only when there is no fallback.
        super.onReceivedLoginRequest(webView, realm, account, args);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onPageCommitVisible(WebView webView, String str) {
        try {
            this.mainClient.onPageCommitVisible(webView, str);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeShifted(null, true, new int[]{}).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onPageCommitVisible(webView, str);
        } else {
            super.onPageCommitVisible(webView, str);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        try {
            this.mainClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } catch (Throwable e) {
            String tag = decodeShifted("", true, new int[]{}).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(tag,
                    decodeXor("", 42668 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern(), e,
                    false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedError(webView, webResourceRequest, webResourceError);
        } else {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        try {
            this.mainClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 57923 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), e, false);
        }
        if (this.fallbackClient != null) {
            this.fallbackClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        } else {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        try {
            // The main client's boolean is not used, so it cannot claim the crash as handled.
            this.mainClient.onRenderProcessGone(webView, renderProcessGoneDetail);
        } catch (Throwable e) {
            ErrorReporter.report(decodeShifted("", true, new int[]{}).intern(),
                    decodeXor("", 34313 + (android.os.Process.myPid() >> 22)).intern(), e, false);
        }
        // Without a fallback, true is returned, which tells the WebView the app has dealt with the
        // render process ending.
        if (this.fallbackClient == null) {
            return true;
        }
        return this.fallbackClient.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    /**
     * The arguments list and invocation are unused; the result depends only on the name.
     */
    @Override
    public final Object invoke(String str, List<Object> list, Invocation invocation) {
        int target = -1;
        // Hash codes narrow the choice cheaply, and the equals check against the decoded name
        // rules out other strings that share a hash.
        switch (str.hashCode()) {
            case 368095040:
                if (str.equals(decodeXor("", 64919 + Color.green(0)).intern())) {
                    target = 1;
                }
                break;
            case 381550901:
                if (str.equals(decodeXor("", 37950 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    target = 0;
                }
                break;
            default:
                break;
        }
        // Target 0 yields the fallback and target 1 the main client. Unknown names leave target at
        // -1 and fall through to null.
        switch (target) {
            case 0:
                return getFallbackClient();
            case 1:
                return getMainClient();
            default:
                return null;
        }
    }

    // Decodes a slice of encodedChars: optional bit-mask shift, rotation, reversal and delta.
    private static String decodeShifted(String mask, boolean reverse, int[] params) {
        try {
            // The mask string's bytes supply one bit per output char; a null mask skips that step.
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // ShiftDecodeState.position is static and shared, so every step runs under its lock to
            // keep concurrent decodes from corrupting each other's index.
            synchronized (ShiftDecodeState.lock) {
                // params must hold at least four ints: offset, length, delta and rotation, in that
                // order.
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(encodedChars, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] shifted = new char[length];
                    char previous = '\0';
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        // Each output char is twice the input, plus the mask bit, minus the
                        // previous output. For input 3 and 5 with mask bits 1 and 0, the first
                        // output is 6+1-0=7 and the second is 10-0-7=3.
                        if (maskBytes[ShiftDecodeState.position] == 1) {
                            shifted[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) + 1 - previous);
                        } else {
                            shifted[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) - previous);
                        }
                        previous = shifted[ShiftDecodeState.position];
                        ShiftDecodeState.position++;
                    }
                    chars = shifted;
                }
                // Rotates left by rotation places; for "abcde" with rotation 2, the first two
                // chars move to the end, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        reversed[ShiftDecodeState.position] = chars[length - ShiftDecodeState.position - 1];
                        ShiftDecodeState.position++;
                    }
                    chars = reversed;
                }
                // params[2] is subtracted from every char, and char arithmetic wraps modulo 65536
                // when the result would go below zero.
                if (delta > 0) {
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        chars[ShiftDecodeState.position] = (char) (chars[ShiftDecodeState.position] - params[2]);
                        ShiftDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any checked exception, such as an unknown charset name, leaves unwrapped, because
            // sneakyThrow removes the need to declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string by xor-ing each char with its index times the key and the class-wide key.
    private static String decodeXor(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The key and position are static fields shared by all callers, so the lock must be held
        // while they change.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[chars.length];
            XorDecodeState.position = 0;
            while (XorDecodeState.position < chars.length) {
                // Multiplication binds tighter than xor, so index times key is computed first; the
                // long xorKey then widens the result, and the int and char casts keep only the low
                // 16 bits. At index 0 the key term vanishes, leaving the char xor-ed with xorKey
                // alone.
                decoded[XorDecodeState.position] = (char) (int) (chars[XorDecodeState.position] ^ XorDecodeState.position * XorDecodeState.key ^ xorKey);
                XorDecodeState.position++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable is rethrown as is.
        // The RuntimeException return type only lets callers write a throw statement that the
        // compiler treats as ending the method.
        throw (T) thrown;
    }
}
