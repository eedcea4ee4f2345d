package com.vungle.ads.internal.model;

/**
 * Stand-in for the Vungle SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Placement {
    private final String referenceId;
    private final String type;

    public Placement(String referenceId, String type) {
        this.referenceId = referenceId;
        this.type = type;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public String getType() {
        return type;
    }
}
