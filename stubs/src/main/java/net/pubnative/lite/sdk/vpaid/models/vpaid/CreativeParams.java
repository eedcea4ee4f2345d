package net.pubnative.lite.sdk.vpaid.models.vpaid;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): the
 * parameters a VPAID creative starts with; only the members the adapter calls.
 */
public class CreativeParams {
    private final String adParameters;
    private final String viewMode;

    public CreativeParams(String adParameters, String viewMode) {
        this.adParameters = adParameters;
        this.viewMode = viewMode;
    }

    public String getAdParameters() {
        return adParameters;
    }

    public String getViewMode() {
        return viewMode;
    }
}
