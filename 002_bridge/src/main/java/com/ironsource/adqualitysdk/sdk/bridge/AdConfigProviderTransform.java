package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/** A provider of a config unit: the adapter of the code name the unit lists. */
final class AdConfigProviderTransform implements JsonUtils.ListTransform {
    @Override
    public final Object transform(JSONArray array, int index) {
        return new ProviderConfig(array.optString(index));
    }
}
