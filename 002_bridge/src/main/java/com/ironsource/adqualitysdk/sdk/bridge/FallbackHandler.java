package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Answers a call of a function or method that the script and its target don't know.
 */
public interface FallbackHandler {
    Object handle(EvalState evalState, String name, List<Object> args, Scope scope);
}
