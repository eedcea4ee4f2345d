package net.pubnative.lite.sdk.vpaid.models.vast;

import java.util.List;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * the click URLs of a VAST creative; only the members the adapter calls.
 */
public class VideoClicks {
    private final String clickThrough;
    private final List<String> clickTrackings;

    public VideoClicks(String clickThrough, List<String> clickTrackings) {
        this.clickThrough = clickThrough;
        this.clickTrackings = clickTrackings;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public List<String> getClickTrackings() {
        return clickTrackings;
    }
}
