/*
 * Carries one impression's placement type, demand source, payout, currency, country and ids
 * exactly as passed to the constructor, computing nothing.
 */
package com.fyber.fairbid.ads;

import com.fyber.fairbid.internal.Constants;

/**
 * Stand-in for the FairBid SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class ImpressionData {
    private final Constants.AdType placementType;
    private final String demandSource;
    private final String networkInstanceId;
    private final double netPayout;
    private final String currency;
    private final String countryCode;
    private final String impressionId;
    private final String creativeId;
    private final String requestId;

    public ImpressionData(Constants.AdType placementType, String demandSource, String networkInstanceId, double netPayout, String currency,
                          String countryCode, String impressionId, String creativeId, String requestId) {
        this.placementType = placementType;
        this.demandSource = demandSource;
        this.networkInstanceId = networkInstanceId;
        this.netPayout = netPayout;
        this.currency = currency;
        this.countryCode = countryCode;
        this.impressionId = impressionId;
        this.creativeId = creativeId;
        this.requestId = requestId;
    }

    public Constants.AdType getPlacementType() {
        return placementType;
    }

    public String getDemandSource() {
        return demandSource;
    }

    public String getNetworkInstanceId() {
        return networkInstanceId;
    }

    public double getNetPayout() {
        return netPayout;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getRequestId() {
        return requestId;
    }
}
