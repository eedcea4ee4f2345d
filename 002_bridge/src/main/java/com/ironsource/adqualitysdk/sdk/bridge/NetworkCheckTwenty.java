package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The two network descriptors CheckRegistry lists under one key; their network and data are hidden
 * (see DefaultNetworkInfo).
 */
final class NetworkCheckTwenty {
    static final class First extends DefaultNetworkInfo {
    }

    static final class Second extends DefaultNetworkInfo {
    }
}
