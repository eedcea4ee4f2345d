package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The request of InvokeBridge.createDeferredList: the same test as InvokeBridgeLookupRequest's, for every match. */
final class InvokeBridgeListRequest extends InvokeBridgeLookupRequest {
    InvokeBridgeListRequest(FilterChain steps, Scope env, EvalState state, List values) {
        super(steps, env, state, values);
    }
}
