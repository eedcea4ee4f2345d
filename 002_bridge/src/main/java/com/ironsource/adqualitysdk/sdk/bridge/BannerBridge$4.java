package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;

import java.util.List;

final class BannerBridge$4 implements AdapterBase.Handler2 {
    private BannerBridge bridge;

    BannerBridge$4(BannerBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // args[0] must be a Banner; the result is returned unchanged.
        return BannerBridge.access$100((Banner)args.get(0));
    }
}
