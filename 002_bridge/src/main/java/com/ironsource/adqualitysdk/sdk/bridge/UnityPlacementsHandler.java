package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityPlacementsHandler implements AdapterBase.CallHandler {
    UnityPlacementsHandler(UnityBridge bridge) {
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Takes no arguments, so args may be empty here.
        return UnityBridge.getPlacements();
    }
}
