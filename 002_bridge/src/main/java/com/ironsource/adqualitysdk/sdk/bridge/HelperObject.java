package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A participant of a lookup; the lookup reads only its class.
 */
public interface HelperObject {
}
