/*
 * Forwards a list-based call to ChartboostBridge.getAppName, casting the first argument to
 * CBInPlay and returning the bridge result; any other type raises ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.InPlay.CBInPlay;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostAppNameHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostAppNameHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return ChartboostBridge.getAppName((CBInPlay)args.get(0));

    }
}
