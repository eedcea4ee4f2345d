/*
 * Returns the Mintegral SDK version through readSdkVersion. invoke reads neither the list nor the
 * invocation, so any list works, even an empty one.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MintegralSdkVersionHandler implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    MintegralSdkVersionHandler(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.readSdkVersion();
    }
}
