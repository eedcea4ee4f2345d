package com.ironsource.adqualitysdk.sdk;

/**
 * The kind of an ad, by the int code that the SDK's events carry.
 */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    BANNER(1),
    INTERSTITIAL(2),
    REWARDED_VIDEO(3),
    NATIVE(4);

    private final int code;

    ISAdQualityAdType(int code) {
        this.code = code;
    }

    public static ISAdQualityAdType fromInt(int code) {
        for (ISAdQualityAdType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
