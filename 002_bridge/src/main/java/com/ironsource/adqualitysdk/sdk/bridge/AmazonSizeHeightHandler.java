/*
 * One of AmazonAdapter's handlers, it reads the height of the DTBAdSize a script passes first.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonSizeHeightHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonSizeHeightHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] is cast to DTBAdSize; an empty list throws IndexOutOfBoundsException.
        return AmazonAdapter.getHeight((DTBAdSize)args.get(0));
    }
}
