/*
 * Returns a campaign's icon URL to the script: invoke casts argument 0 to CampaignEx, so an empty
 * list or a wrong type throws, and ignores everything else.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.mintegral.msdk.base.entity.CampaignEx;

import java.util.List;

final class MintegralIconUrlHandler implements AdapterBase.MethodHandler {
    private MintegralAdapter.BridgeCallbacks outer;
    
    MintegralIconUrlHandler(final MintegralAdapter.BridgeCallbacks outer) {
        this.outer = outer;
    }
    
    @Override
    public final Object invoke(final List<Object> list, final Invocation invocation) {
        return MintegralAdapter.BridgeCallbacks.getIconUrl((CampaignEx)list.get(0));
    }
}
