package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The config units of one script config: one AdConfig per key of its JSON (SortedJsonBuilderConfigTransform), sorted
 * by key (SortedJsonBuilderKeyComparator).
 */
public final class SortedJsonBuilder {
    private final String id;
    private final Map<String, AdConfig> units;

    @SuppressWarnings("unchecked")
    public SortedJsonBuilder(String id, JSONObject json) {
        this.id = id;
        this.units = new TreeMap<String, AdConfig>(new SortedJsonBuilderKeyComparator());
        this.units.putAll(JsonUtils.<AdConfig>toMap(json, new SortedJsonBuilderConfigTransform(this)));
    }

    static String getId(SortedJsonBuilder builder) {
        return builder.id;
    }
}
