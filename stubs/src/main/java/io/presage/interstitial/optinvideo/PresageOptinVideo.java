package io.presage.interstitial.optinvideo;

/**
 * Stand-in for the Ogury SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class PresageOptinVideo {
    private PresageOptinVideoCallback callback;

    public void setOptinVideoCallback(PresageOptinVideoCallback callback) {
        this.callback = callback;
    }
}
