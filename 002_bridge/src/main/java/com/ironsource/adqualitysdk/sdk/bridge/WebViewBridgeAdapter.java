/*
 * Adapts AdInstructionHandler to WebViews by routing each handle call to a matching hook method,
 * passing the instruction, WebView and any extra object through unchanged and the hosting activity
 * last. Every hook is empty, so a subclass overrides only the instructions it acts on and all
 * others are silently ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewBridgeAdapter implements AdInstructionHandler<WebView, Activity> {

    /**
     * Base hooks do nothing; override them to act on the instruction.
     */
    public void reloadWebView(JSONObject instruction, WebView webView, Activity activity) {
    }

    public void resizeWebView(JSONObject instruction, WebView webView, Activity activity) {
    }

    public void openWebView(JSONObject instruction, WebView webView, Object extra, Activity activity) {
    }

    public void loadWebView(JSONObject instruction, WebView webView, Object extra, Activity activity) {
    }

    public void closeWebView(JSONObject instruction, WebView webView, Activity activity) {
    }

    public void hideWebView(JSONObject instruction, WebView webView, Activity activity) {
    }

    /**
     * Reached only through handleClick; handleHide goes to the three-argument hideWebView instead.
     */
    public void hideWebViewExtra(JSONObject instruction, WebView webView, Object extra, Activity activity) {
    }

    public void showWebView(JSONObject instruction, WebView webView, Activity activity) {
    }

    @Override
    public void handleShow(JSONObject instruction, WebView webView, Activity thirdParty) {
        this.showWebView(instruction, webView, thirdParty);
    }

    @Override
    public void handleResize(JSONObject instruction, WebView webView, Activity thirdParty) {
        this.resizeWebView(instruction, webView, thirdParty);
    }

    @Override
    public void handleReload(JSONObject instruction, WebView webView, Activity thirdParty) {
        this.reloadWebView(instruction, webView, thirdParty);
    }

    @Override
    public void handleOpen(JSONObject instruction, WebView webView, Object extra, Activity thirdParty) {
        this.openWebView(instruction, webView, extra, thirdParty);
    }

    @Override
    public void handleLoad(JSONObject instruction, WebView webView, Object extra, Activity thirdParty) {
        this.loadWebView(instruction, webView, extra, thirdParty);
    }

    @Override
    public void handleHide(JSONObject instruction, WebView webView, Activity thirdParty) {
        this.hideWebView(instruction, webView, thirdParty);
    }


    @Override
    public void handleClose(JSONObject instruction, WebView webView, Activity thirdParty) {
        this.closeWebView(instruction, webView, thirdParty);
    }

    @Override
    public void handleClick(JSONObject instruction, WebView webView, Object extra, Activity thirdParty) {
        // Click instructions go to hideWebViewExtra, the hook that also receives the extra object.
        this.hideWebViewExtra(instruction, webView, extra, thirdParty);
    }

}
