package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The request of InvokeBridge's look-ups: a field met in the walk is taken when the chain's rule
 * (type test, then the script's predicate with the call's extra arguments) accepts it.
 */
class InvokeBridgeLookupRequest implements Request {
    private final FilterChain steps;
    private final Scope env;
    private final EvalState state;
    private final List values;

    InvokeBridgeLookupRequest(FilterChain steps, Scope env, EvalState state, List values) {
        this.steps = steps;
        this.env = env;
        this.state = state;
        this.values = values;
    }

    @Override
    public boolean accepts(Deferred candidate) {
        return steps.getRule().matches(candidate, env, state, values);
    }
}
