package net.pubnative.lite.sdk.vpaid;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): the
 * events of a video ad.
 */
public interface VideoAdListener {
    void onAdLoadSuccess();

    void onAdLoadFail(String error);

    void onAdClicked();

    void onAdDismissed();
}
