package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$4 implements AdapterBase.Handler2 {
    UnityBridge$4(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Only index 0 is read; extra list entries are ignored.
        Object v = UnityBridge.getPlacement((String) paramList.get(0));
        return v;
    }
}
