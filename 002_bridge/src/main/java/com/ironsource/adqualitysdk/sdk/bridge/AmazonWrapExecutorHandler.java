/*
 * Hands this handler's adapter, the ThreadPoolExecutor at index 0 and the current Invocation to
 * AmazonAdapter.wrapExecutor, so both the instance and the invocation reach it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

final class AmazonWrapExecutorHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonWrapExecutorHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.wrapExecutor(this.adapter, (ThreadPoolExecutor)args.get(0), invocation);
    }
}
