/*
 * Adapts the untyped AdInstructionHandler calls to typed WebView callbacks: each handle method
 * casts its webView and view arguments to WebView and View and forwards them, with the JSON data,
 * to one on hook. The pairing goes by position, not by matching names; for example, handleShow
 * reaches onPageStarted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * All eight on hooks have empty bodies, so a handle call has no effect unless a subclass overrides
 * the hook it forwards to.
 */
public class WebViewAdEvents implements AdInstructionHandler {
   public void onPageStarted(JSONObject data, WebView webView, View view) {
   }

   public void onPageFinished(JSONObject data, WebView webView, View view) {
   }

   public void onResourceLoaded(JSONObject data, WebView webView, Object extra, View view) {
   }

   public void onResourceRequested(JSONObject data, WebView webView, Object extra, View view) {
   }

   public void onPageError(JSONObject data, WebView webView, View view) {
   }

   public void onPageLoaded(JSONObject data, WebView webView, View view) {
   }

   public void onPageEvent(JSONObject data, WebView webView, Object extra, View view) {
   }

   public void onWebViewAttached(JSONObject data, WebView webView, View view) {
   }

   @Override
   public void handleShow(JSONObject data, Object webView, Object view) {
      // A null argument passes the cast and reaches the hook as null, while an object of another
      // type throws ClassCastException before the hook runs.
      this.onPageStarted(data, (WebView)webView, (View)view);
   }

   @Override
   public void handleHide(JSONObject data, Object webView, Object view) {
      this.onPageFinished(data, (WebView)webView, (View)view);
   }

   @Override
   public void handleLoad(JSONObject data, Object webView, Object extra, Object view) {
      // The extra argument stays an uncast Object.
      this.onResourceLoaded(data, (WebView)webView, extra, (View)view);
   }

   @Override
   public void handleClick(JSONObject data, Object webView, Object extra, Object view) {
      // Clicks arrive in onResourceRequested, so a subclass reacts to them by overriding that
      // hook.
      this.onResourceRequested(data, (WebView)webView, extra, (View)view);
   }

   @Override
   public void handleClose(JSONObject data, Object webView, Object view) {
      // A close instruction is reported through onPageError.
      this.onPageError(data, (WebView)webView, (View)view);
   }

   @Override
   public void handleReload(JSONObject data, Object webView, Object view) {
      this.onPageLoaded(data, (WebView)webView, (View)view);
   }

   @Override
   public void handleOpen(JSONObject data, Object webView, Object extra, Object view) {
      this.onPageEvent(data, (WebView)webView, extra, (View)view);
   }

   @Override
   public void handleResize(JSONObject data, Object webView, Object view) {
      // A resize instruction is reported through onWebViewAttached.
      this.onWebViewAttached(data, (WebView)webView, (View)view);
   }
}
