/*
 * Forwards a list-based call to BidMachineBridge.getCat, casting the first argument to Ad and the
 * second to Integer; a list with fewer than two elements makes get throw.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineCatHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineCatHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BidMachineBridge.getCat((Ad)args.get(0), ((Integer)args.get(1)));
    }
}
