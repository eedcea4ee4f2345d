package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * What a network descriptor hands on for its SDK (NetworkInfo.getAdapterConfig): the network's
 * adapter, whose members are in AdapterBase.
 */
public abstract class NetworkConfig {
}
