package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class Placement {
    private final int id;
    private final Constants.AdType adType;

    public Placement(int id, Constants.AdType adType) {
        this.id = id;
        this.adType = adType;
    }

    public int getId() {
        return id;
    }

    public Constants.AdType getAdType() {
        return adType;
    }
}
