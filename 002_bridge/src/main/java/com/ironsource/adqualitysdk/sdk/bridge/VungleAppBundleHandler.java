/*
 * Adapter call handler that returns the bundle string of a Vungle AppNode, read through
 * VungleBridge.getAppBundle.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AppNode;

import java.util.List;

final class VungleAppBundleHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VungleAppBundleHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    /**
     * A null element passes the cast, then fails with NullPointerException inside getAppBundle.
     */
    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Index 0 must hold an AppNode; an empty list throws IndexOutOfBoundsException.
        return VungleBridge.getAppBundle((AppNode) args.get(0));
    }
}
