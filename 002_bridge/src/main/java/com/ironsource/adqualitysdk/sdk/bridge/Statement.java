package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A statement node of the interpreter (block, if/else, for, try/catch, continue, return...).
 */
public abstract class Statement {
    public abstract ObjectValue evaluate(Scope scope, EvalState evalState);
}
