package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Where the SDK's ad scripts hand their ad events: displayed and closed go to the app's listener, the
 * others are reported.
 */
public final class AdEventForwarder {
    private final AdEventDispatcher dispatcher;

    public AdEventForwarder(AdEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public final void adDisplayed(JSONObject event) {
        dispatcher.notifyAdDisplayed(event);
    }

    public final void adClosed(JSONObject event) {
        dispatcher.notifyAdClosed(event);
    }

    public final void reportAd(String adId, String placementId, String adNetwork, String subProvider) {
        dispatcher.reportAd(adId, placementId, adNetwork, subProvider);
    }
}
