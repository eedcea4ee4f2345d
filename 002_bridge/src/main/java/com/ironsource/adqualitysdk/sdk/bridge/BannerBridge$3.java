package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;
import com.moloco.sdk.publisher.BannerAdShowListener;

import java.util.List;

final class BannerBridge$3 implements AdapterBase.Handler2 {
    private BannerBridge bridge;

    BannerBridge$3(BannerBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Needs a Banner at index 0 and a BannerAdShowListener at index 1; the handler always
        // returns null.
        BannerBridge.access$200((Banner)args.get(0), (BannerAdShowListener)args.get(1));
        return null;
    }
}
