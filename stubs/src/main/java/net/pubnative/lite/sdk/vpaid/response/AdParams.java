package net.pubnative.lite.sdk.vpaid.response;

import java.util.List;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): what a
 * VAST answer gives to play a video ad; only the members the adapter calls.
 */
public class AdParams {
    private final String adTitle;
    private final String adSystem;
    private final String duration;
    private final String skipTime;
    private final String videoClickThrough;
    private final List<String> impressions;
    private final List<String> videoFileUrls;
    private final List<String> endCardUrls;

    public AdParams(String adTitle, String adSystem, String duration, String skipTime, String videoClickThrough,
                    List<String> impressions, List<String> videoFileUrls, List<String> endCardUrls) {
        this.adTitle = adTitle;
        this.adSystem = adSystem;
        this.duration = duration;
        this.skipTime = skipTime;
        this.videoClickThrough = videoClickThrough;
        this.impressions = impressions;
        this.videoFileUrls = videoFileUrls;
        this.endCardUrls = endCardUrls;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdSystem() {
        return adSystem;
    }

    public String getDuration() {
        return duration;
    }

    public String getSkipTime() {
        return skipTime;
    }

    public String getVideoClickThrough() {
        return videoClickThrough;
    }

    public List<String> getImpressions() {
        return impressions;
    }

    public List<String> getVideoFileUrlsList() {
        return videoFileUrls;
    }

    public List<String> getEndCardUrlList() {
        return endCardUrls;
    }
}
