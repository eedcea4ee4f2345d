package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holder of the types that describe an adapter's network.
 */
public final class AdapterInfo {
    /**
     * App credentials on a network: two values, as the network names them.
     */
    public static final class Credentials {
        private final String first;
        private final String second;

        public Credentials(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
