package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The config units of one script config: one AdConfig per key of its JSON (SortedJsonBuilder$2), sorted
 * by key (SortedJsonBuilder$1).
 */
public final class SortedJsonBuilder {
    private final String id;
    private final Map<String, AdConfig> units;

    @SuppressWarnings("unchecked")
    public SortedJsonBuilder(String id, JSONObject json) {
        this.id = id;
        this.units = new TreeMap<String, AdConfig>(new SortedJsonBuilder$1());
        this.units.putAll(JsonUtils.<AdConfig>toMap(json, new SortedJsonBuilder$2(this)));
    }

    static String access$000(SortedJsonBuilder builder) {
        return builder.id;
    }
}
