/*
 * Sets a banner view's listener for the script. invoke casts argument 0 to MTGBannerView and
 * argument 1 to BannerAdListener, so a list with fewer than two items throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.List;

final class MintegralSetBannerListenerHandler implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    MintegralSetBannerListenerHandler(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        MintegralAdapter.BridgeCallbacks.setBannerAdListener((MTGBannerView)list.get(0), (BannerAdListener)list.get(1));
        // setBannerAdListener returns nothing, so null is the script's result.
        return null;
    }
}
