/*
 * Sits between a WebView and two chrome clients. For onJsPrompt and onProgressChanged, mainClient
 * is called first and any Throwable it raises is logged and swallowed; fallbackClient then gets
 * the same call and, for the prompt, decides the result. Every other callback goes only to
 * fallbackClient. When fallbackClient is null, these calls fall back to WebChromeClient's defaults
 * or do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The chrome-client twin of ProxyWebViewClient: the SDK's client hears each call first,
 * then the app's own client, if any, answers it. The calls that only the app's client hears are handed on to it.
 */
public class ChromeClientWrapper extends WebChromeClient {
    /**
     * May be null; every override checks it before use.
     */
    private final WebChromeClient fallbackClient;
    /**
     * Never null-checked; with null, each prompt or progress call would log a
     * NullPointerException.
     */
    private final WebChromeClient mainClient;

    public ChromeClientWrapper(WebChromeClient fallbackClient, WebChromeClient mainClient) {
        this.fallbackClient = fallbackClient;
        this.mainClient = mainClient;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        try {
            // Its return value is discarded, so only the fallback or the default decides whether
            // the prompt was handled.
            mainClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable e) {
            // Catching Throwable means a failing main client still lets the app's client get the
            // call.
            Logger.error(getClass().getName(), url, e);
        }
        if (fallbackClient != null) {
            return fallbackClient.onJsPrompt(view, url, message, defaultValue, result);
        }
        // WebChromeClient's default returns false, letting the WebView show its own prompt dialog.
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        try {
            mainClient.onProgressChanged(view, newProgress);
        } catch (Throwable e) {
            Logger.error(getClass().getName(), view.getUrl(), e);
        }
        if (fallbackClient != null) {
            fallbackClient.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Alert, confirm and console messages skip mainClient entirely.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return fallbackClient != null ? fallbackClient.onJsAlert(view, url, message, result) : super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return fallbackClient != null ? fallbackClient.onJsConfirm(view, url, message, result) : super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return fallbackClient != null ? fallbackClient.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
    }

    /**
     * With no fallback, nothing happens, since WebChromeClient's defaults for these void callbacks
     * are empty.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (fallbackClient != null) fallbackClient.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if (fallbackClient != null) fallbackClient.onReceivedIcon(view, icon);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // WebChromeClient's default returns false, so no new window opens without an app client.
        return fallbackClient != null ? fallbackClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg) : super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (fallbackClient != null) fallbackClient.onCloseWindow(window);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (fallbackClient != null) fallbackClient.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (fallbackClient != null) fallbackClient.onHideCustomView();
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // The default returns false, meaning no chooser is shown.
        return fallbackClient != null ? fallbackClient.onShowFileChooser(view, filePathCallback, params) : super.onShowFileChooser(view, filePathCallback, params);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // WebChromeClient's default denies the request.
        if (fallbackClient != null) fallbackClient.onPermissionRequest(request); else super.onPermissionRequest(request);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (fallbackClient != null) fallbackClient.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
