/*
 * Forwards a list-based call to ChartboostBridge.setDelegate, casting the first argument to
 * ChartboostDelegate, and always returns null because the bridge call yields no value; any other
 * type raises ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.ChartboostDelegate;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostSetDelegateHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostSetDelegateHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        ChartboostBridge.setDelegate((ChartboostDelegate)args.get(0));
        return null;
    }
}
