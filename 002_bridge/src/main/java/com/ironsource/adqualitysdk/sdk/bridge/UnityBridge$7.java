package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$7 implements AdapterBase.Handler2 {
    private UnityBridge bridge;

    UnityBridge$7(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Only UnityBridge handler here using the bridge instance and forwarding the Invocation
        // itself.
        Object v = this.bridge.invoke(paramList.get(0), paramInvocation);
        return v;
    }
}
