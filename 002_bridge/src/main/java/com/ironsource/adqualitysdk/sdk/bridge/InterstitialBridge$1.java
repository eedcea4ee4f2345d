package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InterstitialBridge$1 implements AdapterBase.Handler2 {
    private InterstitialBridge bridge;

    InterstitialBridge$1(InterstitialBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads nothing from args; the result of access$000 is returned as is.
        return InterstitialBridge.access$000();
    }
}
