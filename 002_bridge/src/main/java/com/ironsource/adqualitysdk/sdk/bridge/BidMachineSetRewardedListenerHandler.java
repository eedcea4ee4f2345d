/*
 * Forwards a list-based call to BidMachineBridge.setRewardedListener, with the first argument cast
 * to RewardedAd and the second to RewardedListener, and always returns null to the dispatcher
 * because the bridge call yields no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.rewarded.RewardedAd;
import io.bidmachine.rewarded.RewardedListener;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineSetRewardedListenerHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineSetRewardedListenerHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        BidMachineBridge.setRewardedListener((RewardedAd)args.get(0), (RewardedListener)args.get(1));
        return null;
    }
}
