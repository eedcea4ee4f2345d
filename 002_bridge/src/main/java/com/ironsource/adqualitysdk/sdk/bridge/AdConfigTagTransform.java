package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/** A tag of a config unit. */
final class AdConfigTagTransform implements JsonUtils.ListTransform {
    @Override
    public final Object transform(JSONArray array, int index) {
        return array.optString(index);
    }
}
