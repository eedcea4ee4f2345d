/*
 * Calls ChartboostBridge.wrapDelegate with the stored bridge, the first argument cast to
 * ChartboostDelegate, and the current invocation, and returns whatever that call produces to the
 * dispatcher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostWrapDelegateHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostWrapDelegateHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return ChartboostBridge.wrapDelegate(bridge, (ChartboostDelegate)args.get(0), invocation);
    }
}
