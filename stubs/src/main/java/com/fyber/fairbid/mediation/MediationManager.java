package com.fyber.fairbid.mediation;

import com.fyber.fairbid.mediation.config.MediationConfig;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class MediationManager {
    private final MediationConfig config;

    public MediationManager(MediationConfig config) {
        this.config = config;
    }

    public MediationConfig getMediationConfig() {
        return config;
    }
}
