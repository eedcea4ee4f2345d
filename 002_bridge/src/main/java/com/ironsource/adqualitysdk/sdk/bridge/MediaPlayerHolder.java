package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Marks the proxies that ProxyFactory makes; getValue gives the object behind the proxy.
 */
public interface MediaPlayerHolder {
    Object getValue();
}
