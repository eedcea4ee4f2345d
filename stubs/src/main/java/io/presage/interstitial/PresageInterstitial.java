package io.presage.interstitial;

/**
 * Stand-in for the Ogury SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback callback) {
        this.callback = callback;
    }
}
