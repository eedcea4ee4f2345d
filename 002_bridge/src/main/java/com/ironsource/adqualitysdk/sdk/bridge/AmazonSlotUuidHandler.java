/*
 * Forwards the DTBAdSize at index 0 to the static AmazonAdapter.getSlotUuid, while
 * AmazonAdSlotUuidHandler reaches the ApsAd overload of the same method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdSize;

import java.util.List;

final class AmazonSlotUuidHandler implements AdapterBase.CallHandler {
    private AmazonAdapter adapter;

    AmazonSlotUuidHandler(AmazonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return AmazonAdapter.getSlotUuid((DTBAdSize)args.get(0));
    }
}
