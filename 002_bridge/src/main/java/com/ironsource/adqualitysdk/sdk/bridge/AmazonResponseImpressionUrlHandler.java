/*
 * Returns AmazonAdapter.getImpressionUrl for the DTBAdResponse at index 0 of the call's arguments;
 * an empty list throws IndexOutOfBoundsException before the adapter is reached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;

import java.util.List;

final class AmazonResponseImpressionUrlHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponseImpressionUrlHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.getImpressionUrl((DTBAdResponse)args.get(0));
    }
}
