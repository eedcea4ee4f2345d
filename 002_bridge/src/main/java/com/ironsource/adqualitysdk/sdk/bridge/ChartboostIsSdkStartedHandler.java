/*
 * Returns ChartboostBridge.isSdkStarted() to the dispatcher, boxed as an Object, and reads neither
 * the argument list nor the invocation, so an empty list is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Wrapper Chartboost Bridge handler
 */
final class ChartboostIsSdkStartedHandler implements AdapterBase.CallHandler {
    private ChartboostBridge bridge;

    ChartboostIsSdkStartedHandler(ChartboostBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return ChartboostBridge.isSdkStarted();
    }
}
