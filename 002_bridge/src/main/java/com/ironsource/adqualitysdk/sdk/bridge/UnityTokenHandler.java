/*
 * Returns the Unity Ads token to a script, ignoring the call's arguments and invocation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class UnityTokenHandler implements AdapterBase.CallHandler {
    private UnityBridge bridge;

    UnityTokenHandler(UnityBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // This call is static, so the token is the same whichever UnityBridge built the handler.
        return UnityBridge.getToken();
    }
}
