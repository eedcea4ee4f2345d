package com.fyber.fairbid.mediation.config;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.List;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class MediationConfig {
    private final List<Placement> placements;

    public MediationConfig(List<Placement> placements) {
        this.placements = placements;
    }

    public List<Placement> getPlacements() {
        return placements;
    }
}
