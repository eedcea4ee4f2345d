package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$6 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$6(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Ignores both arguments, so an empty list is fine here.
        Object v = UnityBridge.getToken();
        return v;
    }
}
