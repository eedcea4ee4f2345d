/*
 * Forwards a list-based call to BidMachineBridge.getExtension, casting the first argument to
 * AdRequestParameters and returning the bridge result; any other type raises ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.AdRequestParameters;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineExtensionHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineExtensionHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BidMachineBridge.getExtension((AdRequestParameters)args.get(0));
    }
}
