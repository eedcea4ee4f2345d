/*
 * Answers a handler call with the event id VungleBridge.getPayloadEventId reads from the AdPayload
 * passed as the first argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.ads.internal.model.AdPayload;

import java.util.List;

final class VunglePayloadEventIdHandler implements AdapterBase.CallHandler {
    private VungleBridge bridge;

    VunglePayloadEventIdHandler(VungleBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        // Any other argument type makes the cast throw.
        return VungleBridge.getPayloadEventId((AdPayload) args.get(0));
    }
}
