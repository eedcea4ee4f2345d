package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A network descriptor of CheckRegistry whose data is not in the project: the network's name, SDK
 * class, credentials, adapter and version are hidden, so each member gives null. CheckRegistry hands
 * one out as the default network; the NetworkCheck* descriptors it lists are of this kind.
 */
public class DefaultNetworkInfo implements NetworkInfo {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public Class getSdkClass() {
        return null;
    }

    @Override
    public AdapterInfo.Credentials getCredentials() {
        return null;
    }

    @Override
    public NetworkConfig getAdapterConfig() {
        return null;
    }

    @Override
    public String getVersion() {
        return null;
    }
}
