package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class OgurySdkVersionHandler implements AdapterBase.CallHandler {
    private InterstitialBridge bridge;

    OgurySdkVersionHandler(InterstitialBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads nothing from args; the result of readSdkVersion is returned as is.
        return InterstitialBridge.readSdkVersion();
    }
}
