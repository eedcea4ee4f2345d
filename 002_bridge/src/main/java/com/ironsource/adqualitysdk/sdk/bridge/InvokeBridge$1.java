package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * The request of InvokeBridge's look-ups: a field met in the walk is taken when the chain's rule
 * (type test, then the script's predicate with the call's extra arguments) accepts it.
 */
class InvokeBridge$1 implements Request {
    private final FilterChain val$steps;
    private final Scope val$env;
    private final EvalState val$state;
    private final List val$values;

    InvokeBridge$1(FilterChain steps, Scope env, EvalState state, List values) {
        this.val$steps = steps;
        this.val$env = env;
        this.val$state = state;
        this.val$values = values;
    }

    @Override
    public boolean accepts(Deferred candidate) {
        return val$steps.getRule().matches(candidate, val$env, val$state, val$values);
    }
}
