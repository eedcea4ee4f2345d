/*
 * Answers an intercepted call by casting the first argument to a Moloco Banner and returning the
 * ad unit id that BannerBridge reads from it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Banner;

import java.util.List;

final class MolocoAdUnitIdHandler implements AdapterBase.CallHandler {
    private BannerBridge bridge;

    MolocoAdUnitIdHandler(BannerBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BannerBridge.getAdUnitId((Banner)args.get(0));
    }
}
