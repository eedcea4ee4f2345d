package com.amazon.device.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Amazon publisher services SDK type of the same name (the ad SDK is not rebuilt):
 * a bid's answer with a price point per ad slot; only the members the adapters call.
 */
public class DTBAdResponse {
    private final String bidId;
    private final String crid;
    private final String bidInfo;
    private final String impressionUrl;
    private final boolean video;
    private final Map<DTBAdSize, String> pricePoints;

    public DTBAdResponse(String bidId, String crid, String bidInfo, String impressionUrl, boolean video, Map<DTBAdSize, String> pricePoints) {
        this.bidId = bidId;
        this.crid = crid;
        this.bidInfo = bidInfo;
        this.impressionUrl = impressionUrl;
        this.video = video;
        this.pricePoints = pricePoints;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getBidInfo() {
        return bidInfo;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public int getAdCount() {
        return pricePoints.size();
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>(pricePoints.keySet());
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }
}
