package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.MTGBannerView;

import java.util.List;

final class BridgeCallbacks$2 implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    BridgeCallbacks$2(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        MintegralAdapter.BridgeCallbacks.access$1000((MTGBannerView)list.get(0), (BannerAdListener)list.get(1));
        return null;
    }
}
