/*
 * Returns ChartboostBridge.getLastWrapper for the bridge instance stored at construction; the
 * argument list and the invocation are not read, so an empty list is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostLastWrapperHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostLastWrapperHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return ChartboostBridge.getLastWrapper(bridge);
    }
}
