package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * An object whose methods scripts call by name; events it raises go to the given Invocation.
 */
public interface Invocable {
    Object invoke(String method, List<Object> args, Invocation invocation);
}
