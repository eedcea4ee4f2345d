package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityBridge$10 implements AdapterBase.Handler2 {
    UnityBridge$10(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> paramList, Invocation paramInvocation) {
        // Index 0 is passed uncast, so its type is never checked here.
        UnityBridge.destroyBanner(paramList.get(0));
        return null;
    }
}
