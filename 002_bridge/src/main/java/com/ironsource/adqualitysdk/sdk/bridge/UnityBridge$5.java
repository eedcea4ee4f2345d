package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$5 implements AdapterBase.Handler2 {
    UnityBridge$5(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Takes no arguments, so paramList may be empty here.
        Object v = UnityBridge.getPlacements();
        return v;
    }
}
