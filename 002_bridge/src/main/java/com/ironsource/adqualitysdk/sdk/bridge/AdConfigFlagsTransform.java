package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/** The flags of one provider of a config unit. */
final class AdConfigFlagsTransform implements JsonUtils.JsonTransform {
    @Override
    public final Object transform(JSONObject json, String key) {
        return new AdFlags(json.optJSONObject(key));
    }
}
