package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * A frame task of a script: each time FrameScheduler runs it, the script function is called with
 * the stored arguments.
 */
final class LazyBridgeValue extends BridgeValue {
    private final List<Object> args;
    private final BridgeFunction function;
    private final Scope scope;
    private final EvalState state;

    LazyBridgeValue(List<Object> args, BridgeFunction function, Scope scope, EvalState state) {
        this.args = args;
        this.function = function;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public void run() {
        function.invoke(scope, state, args);
    }
}
