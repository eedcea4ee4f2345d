package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A content request of AdContentLoader: its two parts, the cache key they form, and whether it was
 * already asked again after a refusal. Also the holder of the types that describe an adapter's network.
 */
public abstract class AdapterInfo {
    private final String first;
    private final String second;
    private boolean delivered;

    AdapterInfo(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        return first;
    }

    public final String getSecond() {
        return second;
    }

    /** The key under which the content is cached. */
    public final String getValue() {
        return first + AdContentLoader.keySeparator + second;
    }

    /** The key sent to the content server. */
    public String getKeyName() {
        return delivered ? getValue() : first;
    }

    public final void markDelivered() {
        delivered = true;
    }

    public static final class Pair extends AdapterInfo {
        public Pair(String first, String second) {
            super(first, second);
        }
    }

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
