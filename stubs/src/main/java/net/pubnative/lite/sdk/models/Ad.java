package net.pubnative.lite.sdk.models;

import java.util.List;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): an ad
 * with its ids, link, VAST markup, assets and meta entries; only the members the adapter calls.
 */
public class Ad {
    private final String creativeId;
    private final String impressionId;
    private final String link;
    private final String vast;
    private final List<AdData> assets;
    private final List<AdData> meta;

    public Ad(String creativeId, String impressionId, String link, String vast, List<AdData> assets, List<AdData> meta) {
        this.creativeId = creativeId;
        this.impressionId = impressionId;
        this.link = link;
        this.vast = vast;
        this.assets = assets;
        this.meta = meta;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public String getLink() {
        return link;
    }

    public String getVast() {
        return vast;
    }

    public AdData getAsset(String type) {
        return find(assets, type);
    }

    public AdData getMeta(String type) {
        return find(meta, type);
    }

    public String getAssetUrl(String type) {
        AdData data = find(assets, type);
        return data == null ? null : data.getURL();
    }

    public String getMetaText(String type) {
        AdData data = find(meta, type);
        return data == null ? null : data.getText();
    }

    private static AdData find(List<AdData> list, String type) {
        for (AdData data : list) {
            if (data.getType().equals(type)) {
                return data;
            }
        }
        return null;
    }
}
