/*
 * Turns a config unit's JSON key into a BridgeFunction that carries this unit's id, that key and
 * the key's object value, or null when the value is not an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class AdConfigUnitTransform implements JsonUtils.JsonTransform {
    private String id;

    AdConfigUnitTransform(String id) {
        this.id = id;
    }

    @Override
    public final Object transform(JSONObject json, String key) {
        return new BridgeFunction(this.id, key, json.optJSONObject(key));
    }
}
