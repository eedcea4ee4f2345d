package io.bidmachine;

import io.bidmachine.protobuf.RequestExtension;

/**
 * Stand-in for the BidMachine SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class AdRequestParameters {
    private final String placementId;
    private final RequestExtension extension;

    public AdRequestParameters(String placementId, RequestExtension extension) {
        this.placementId = placementId;
        this.extension = extension;
    }

    public String getPlacementId() {
        return placementId;
    }

    public RequestExtension getExtension() {
        return extension;
    }
}
