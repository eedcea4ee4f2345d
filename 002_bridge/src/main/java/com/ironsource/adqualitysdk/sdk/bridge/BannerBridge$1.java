package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BannerBridge$1 implements AdapterBase.Handler2 {
    private BannerBridge bridge;

    BannerBridge$1(BannerBridge this$0) {
        this.bridge = this$0;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Reads nothing from args, so any list, even an empty one, is accepted.
        return BannerBridge.access$000();
    }
}
