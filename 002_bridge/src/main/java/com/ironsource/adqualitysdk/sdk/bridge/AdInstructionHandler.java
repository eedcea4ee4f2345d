package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public interface AdInstructionHandler<K, T> {
    /**
     * K - the view the call is made on, e.g. View or WebView.
     * T - the activity that hosts it.
     * */
    void handleShow(JSONObject instruction, K key, T value);
    void handleResize(JSONObject instruction, K adUnit, T extra);
    void handleReload(JSONObject instruction, K adUnit, T extra);
    void handleOpen(JSONObject instruction, K adUnit, Object extra, T thirdParty);
    void handleLoad(JSONObject instruction, K adUnit, Object extra, T thirdParty);
    void handleHide(JSONObject instruction, K adUnit, T thirdParty);
    void handleClose(JSONObject instruction, K adUnit, T extra);
    void handleClick(JSONObject instruction, K adUnit, Object value, T thirdParty);
}
