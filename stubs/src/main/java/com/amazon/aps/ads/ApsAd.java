package com.amazon.aps.ads;

import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;

/**
 * Stand-in for the Amazon publisher services SDK type of the same name (the ad SDK is not rebuilt):
 * a bid's answer for one ad slot; only the members the adapters call.
 */
public class ApsAd {
    private final DTBAdResponse response;
    private final DTBAdSize size;

    public ApsAd(DTBAdResponse response, DTBAdSize size) {
        this.response = response;
        this.size = size;
    }

    public String getBidId() {
        return response.getBidId();
    }

    public String getCrid() {
        return response.getCrid();
    }

    public String getImpressionUrl() {
        return response.getImpressionUrl();
    }

    public String getPricePoint() {
        return response.getPricePoints(size);
    }

    public String getSlotUuid() {
        return size.getSlotUUID();
    }

    public int getWidth() {
        return size.getWidth();
    }

    public int getHeight() {
        return size.getHeight();
    }
}
