package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A participant of a lookup: the config keeps its class, and the object walk asks it about each
 * field it meets.
 */
public interface Request {
    boolean accepts(Deferred candidate);
}
