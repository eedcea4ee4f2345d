/*
 * Forwards a list-based call to BidMachineBridge.setBannerListener, with the first argument cast
 * to BannerView and the second to BannerListener, and always returns null to the dispatcher
 * because the bridge call yields no value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.banner.BannerListener;
import io.bidmachine.banner.BannerView;

import java.util.List;

/**
 * Wrapper BidMachine Bridge handler
 */
final class BidMachineSetBannerListenerHandler implements AdapterBase.CallHandler {
    private BidMachineBridge bridge;

    BidMachineSetBannerListenerHandler(BidMachineBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final Object invoke(List<Object> args, Invocation invocation) {
        BidMachineBridge.setBannerListener((BannerView)args.get(0), (BannerListener)args.get(1));
        return null;
    }
}
