/*
 * Returns a campaign's click URL to the script: invoke casts argument 0 to CampaignEx and calls
 * getClickUrl, so an empty list or a wrong type throws.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

final class MintegralClickUrlHandler implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    MintegralClickUrlHandler(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.getClickUrl((CampaignEx)list.get(0));
    }
}
