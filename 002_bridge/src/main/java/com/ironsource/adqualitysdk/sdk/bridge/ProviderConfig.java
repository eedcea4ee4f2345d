package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapter of the Inneractive (FairBid marketplace) network, as its descriptor hands it on: no
 * handler pieces of it are in the project, so the map is empty, resolveClass gives null and no SDK
 * version is known.
 */
public final class ProviderConfig extends AdapterBase {
    public ProviderConfig(String codeName) {
        super(codeName);
    }

    @Override
    public final String getSdkVersion() {
        return null;
    }

    @Override
    final Class resolveClass(String name) {
        return null;
    }

    @Override
    final Map<String, CallHandler> getHandlers() {
        return new HashMap<>();
    }
}
