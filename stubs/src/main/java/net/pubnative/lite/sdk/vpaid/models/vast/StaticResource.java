package net.pubnative.lite.sdk.vpaid.models.vast;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt):
 * a static resource of a companion ad; only the members the adapter calls.
 */
public class StaticResource {
    private final String creativeType;
    private final String text;

    public StaticResource(String creativeType, String text) {
        this.creativeType = creativeType;
        this.text = text;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getText() {
        return text;
    }
}
