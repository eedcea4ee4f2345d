/*
 * Passes a DTBAdResponse and a DTBAdSize from the call's arguments to AmazonAdapter.getPricePoints
 * and returns its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonResponsePricePointsHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonResponsePricePointsHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // The argument order is fixed, response first and size second, and a list with fewer than
        // two elements throws IndexOutOfBoundsException.
        return AmazonAdapter.getPricePoints((DTBAdResponse)args.get(0), (DTBAdSize)args.get(1));
    }
}
