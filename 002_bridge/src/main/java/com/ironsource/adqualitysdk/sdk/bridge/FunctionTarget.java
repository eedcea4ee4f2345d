package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * An object that answers script method calls itself.
 */
public interface FunctionTarget {
    Object call(EvalState evalState, String name, List<Object> args, Scope scope);
}
