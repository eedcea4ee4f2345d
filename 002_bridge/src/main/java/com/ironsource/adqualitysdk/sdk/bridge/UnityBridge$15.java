package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$15 implements AdapterBase.Handler2 {
    UnityBridge$15(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 must be a String; a null passes the cast unchanged.
        Object v = UnityBridge.getPlacementState((String) paramList.get(0));
        return v;
    }
}
