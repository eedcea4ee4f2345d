package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Describes a network the AdQuality SDK works with.
 */
public interface NetworkInfo {
    /**
     * Name of the network.
     *
     * @return network name
     */
    String getName();

    /**
     * The class of the network SDK.
     *
     * @return Network SDK class
     */
    Class getSdkClass();

    /**
     * App credentials on the network.
     *
     * @return network credentials
     */
    AdapterInfo.Credentials getCredentials();

    /**
     * Configuration object of the network SDK to use.
     *
     * @return network config
     */
    NetworkConfig getAdapterConfig();

    /**
     * Version of the network.
     *
     * @return network version
     */
    String getVersion();
}
