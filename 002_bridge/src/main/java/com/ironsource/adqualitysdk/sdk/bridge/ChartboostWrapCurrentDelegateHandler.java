/*
 * Passes the stored bridge and the current invocation to ChartboostBridge.wrapCurrentDelegate and
 * returns null; the argument list is not read, so an empty list is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostWrapCurrentDelegateHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostWrapCurrentDelegateHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        ChartboostBridge.wrapCurrentDelegate(bridge, invocation);
        return null;
    }
}
