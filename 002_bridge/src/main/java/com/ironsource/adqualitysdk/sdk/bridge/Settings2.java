package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An object that scripts create through JsBridgeFunctions.create*; no file reads or calls any member
 * of it, so it holds none.
 */
public final class Settings2 {
}
