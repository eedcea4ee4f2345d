/*
 * Forwards a list-based call to BidMachineBridge.getSessionId, casting the first argument to
 * RequestExtension and returning the bridge result; any other type raises ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.protobuf.RequestExtension;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineSessionIdHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineSessionIdHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BidMachineBridge.getSessionId((RequestExtension)args.get(0));
    }
}
