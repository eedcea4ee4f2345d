package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SortedJsonBuilder$2 implements JsonUtils.JsonTransform {
    private SortedJsonBuilder sortedJsonBuilder;
    SortedJsonBuilder$2(SortedJsonBuilder sortedJsonBuilder) {
        this.sortedJsonBuilder = sortedJsonBuilder;
    }

    @Override
    public final Object transform(final JSONObject jsonObject, final String s) {
        return new AdConfig(SortedJsonBuilder.access$000(sortedJsonBuilder), s, jsonObject.optJSONObject(s));
    }
}
