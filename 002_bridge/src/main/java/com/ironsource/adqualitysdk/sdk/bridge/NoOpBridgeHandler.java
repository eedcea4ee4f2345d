/*
 * An AdInstructionHandler whose eight callbacks (show, hide, click, load, close, reload, open and
 * resize) have empty bodies. Any instruction passed to it has no effect, and its JSON data, web
 * view, extra and view arguments are never read.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NoOpBridgeHandler implements AdInstructionHandler {
   @Override
   public final void handleShow(JSONObject data, Object webView, Object view) {
   }

   @Override
   public final void handleHide(JSONObject data, Object webView, Object view) {
   }

   @Override
   public final void handleClick(JSONObject data, Object webView, Object extra, Object view) {
   }

   @Override
   public final void handleLoad(JSONObject data, Object webView, Object extra, Object view) {
   }

   @Override
   public final void handleClose(JSONObject data, Object webView, Object view) {
   }

   @Override
   public final void handleReload(JSONObject data, Object webView, Object view) {
   }

   @Override
   public final void handleOpen(JSONObject data, Object webView, Object extra, Object view) {
   }

   @Override
   public final void handleResize(JSONObject data, Object webView, Object view) {
   }
}
