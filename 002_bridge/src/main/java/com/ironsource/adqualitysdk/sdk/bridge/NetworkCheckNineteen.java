package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The two network descriptors CheckRegistry lists under one key; their network and data are hidden
 * (see DefaultNetworkInfo).
 */
class NetworkCheckNineteen extends DefaultNetworkInfo {
    static final class Extra extends DefaultNetworkInfo {
    }
}
