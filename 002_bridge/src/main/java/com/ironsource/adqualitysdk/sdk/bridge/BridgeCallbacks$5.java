package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BridgeCallbacks$5 implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    BridgeCallbacks$5(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.access$000();
    }
}
