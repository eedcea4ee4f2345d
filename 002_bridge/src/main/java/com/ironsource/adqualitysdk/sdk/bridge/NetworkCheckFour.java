package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The two network descriptors CheckRegistry lists under one key; their network and data are hidden
 * (see DefaultNetworkInfo).
 */
final class NetworkCheckFour {
    static final class Primary extends DefaultNetworkInfo {
    }

    static final class Secondary extends DefaultNetworkInfo {
    }
}
