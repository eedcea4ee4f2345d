/*
 * Answers an intercepted call with the Moloco SDK version read by BannerBridge, without reading
 * the argument list or the invocation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MolocoSdkVersionHandler implements AdapterBase.CallHandler {
    private BannerBridge bridge;

    MolocoSdkVersionHandler(BannerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BannerBridge.readSdkVersion();
    }
}
