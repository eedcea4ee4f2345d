/*
 * Forwards a list-based call to BidMachineBridge.getVideoMarkup, casting the first argument to
 * Ad.Video rather than Ad, and returns the bridge result; any other type raises
 * ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineVideoMarkupHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineVideoMarkupHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BidMachineBridge.getVideoMarkup((Ad.Video)args.get(0));
    }
}
