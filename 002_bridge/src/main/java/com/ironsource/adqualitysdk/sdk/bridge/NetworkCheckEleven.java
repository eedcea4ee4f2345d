package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A network descriptor of CheckRegistry; its network and data are hidden (see DefaultNetworkInfo).
 */
final class NetworkCheckEleven extends DefaultNetworkInfo {
}
