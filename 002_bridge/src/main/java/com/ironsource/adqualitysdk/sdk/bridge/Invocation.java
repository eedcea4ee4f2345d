package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Where an event of a native object goes: the script runtime that handles it by name.
 */
public interface Invocation {
    void invoke(String name, List<Object> args);
}
