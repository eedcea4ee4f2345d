package net.pubnative.lite.sdk.models;

import java.util.Map;

/**
 * Stand-in for the HyBid (PubNative) SDK type of the same name (the ad SDK is not rebuilt): one
 * asset or meta entry of an ad, with its fields; only the members the adapter calls.
 */
public class AdData {
    private final String type;
    private final String text;
    private final String url;
    private final Map<String, String> fields;

    public AdData(String type, String text, String url, Map<String, String> fields) {
        this.type = type;
        this.text = text;
        this.url = url;
        this.fields = fields;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getURL() {
        return url;
    }

    public String getStringField(String key) {
        return fields.get(key);
    }
}
