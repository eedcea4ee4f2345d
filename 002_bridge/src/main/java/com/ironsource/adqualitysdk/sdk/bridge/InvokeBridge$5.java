package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/** The request of InvokeBridge.createDeferredList: the same test as InvokeBridge$1's, for every match. */
final class InvokeBridge$5 extends InvokeBridge$1 {
    InvokeBridge$5(FilterChain steps, Scope env, EvalState state, List values) {
        super(steps, env, state, values);
    }
}
