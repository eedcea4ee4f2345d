package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The flags of one provider of a config unit (AdConfig's provider map, found through ScopeChain), as
 * the unit's JSON gives them.
 */
public final class AdFlags {
    private final JSONObject json;

    AdFlags(JSONObject json) {
        this.json = json;
    }
}
