/*
 * Forwards a list-based call to BidMachineBridge.getVideo, casting the first argument to Ad and
 * returning the bridge result; a non-Ad first element raises ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.explorestack.protobuf.adcom.Ad;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineVideoHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineVideoHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        return BidMachineBridge.getVideo((Ad)args.get(0));
    }
}
