package io.bidmachine.banner;

/**
 * Stand-in for the BidMachine SDK type of the same name (the ad SDK is not rebuilt): only the members the
 * adapters call.
 */
public class BannerView {
    private BannerListener listener;

    public void setListener(BannerListener listener) {
        this.listener = listener;
    }
}
