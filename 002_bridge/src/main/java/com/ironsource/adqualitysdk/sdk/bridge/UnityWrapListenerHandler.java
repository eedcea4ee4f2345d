/*
 * Hands the first argument and the current Invocation to bridge.wrapListener and returns what it
 * produces.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityWrapListenerHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityWrapListenerHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs a non-null bridge, since it calls an instance method rather than a static one.
        return this.bridge.wrapListener(args.get(0), invocation);
    }
}
