/*
 * Holds an ad slot's ids, creative type, parameter and advertiser name as given, and stores the
 * three listeners without calling them.
 */
package com.five_corp.ad;

/**
 * Stand-in for the Five ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class FiveAdCustomLayout implements FiveAdInterface {
    private final String slotId;
    private final String fiveAdTag;
    private final CreativeType creativeType;
    private final String adParameter;
    private final String advertiserName;
    private FiveAdListener listener;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public FiveAdCustomLayout(String slotId, String fiveAdTag, CreativeType creativeType, String adParameter, String advertiserName) {
        this.slotId = slotId;
        this.fiveAdTag = fiveAdTag;
        this.creativeType = creativeType;
        this.adParameter = adParameter;
        this.advertiserName = advertiserName;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public String getFiveAdTag() {
        return fiveAdTag;
    }

    @Override
    public CreativeType getCreativeType() {
        return creativeType;
    }

    @Override
    public String getAdParameter() {
        return adParameter;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    @Override
    public FiveAdListener getListener() {
        return listener;
    }

    @Override
    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoadListener(FiveAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setViewEventListener(FiveAdViewEventListener listener) {
        this.viewEventListener = listener;
    }
}
