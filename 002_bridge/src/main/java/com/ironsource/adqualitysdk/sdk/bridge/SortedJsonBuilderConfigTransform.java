/*
 * Turns each key of a script config's JSON into an AdConfig, tagged with the owning
 * SortedJsonBuilder's id, as JsonUtils.toMap walks the keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SortedJsonBuilderConfigTransform implements JsonUtils.JsonTransform {
    private SortedJsonBuilder sortedJsonBuilder;
    SortedJsonBuilderConfigTransform(SortedJsonBuilder sortedJsonBuilder) {
        this.sortedJsonBuilder = sortedJsonBuilder;
    }

    @Override
    public final Object transform(final JSONObject jsonObject, final String s) {
        // A key whose value is not a JSON object gets a null body from optJSONObject.
        return new AdConfig(SortedJsonBuilder.getId(sortedJsonBuilder), s, jsonObject.optJSONObject(s));
    }
}
