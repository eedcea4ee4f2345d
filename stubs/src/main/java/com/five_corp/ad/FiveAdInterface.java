package com.five_corp.ad;

/**
 * Stand-in for the Five ads SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public interface FiveAdInterface {
    String getSlotId();

    String getFiveAdTag();

    CreativeType getCreativeType();

    String getAdParameter();

    FiveAdListener getListener();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener listener);

    void setViewEventListener(FiveAdViewEventListener listener);
}
