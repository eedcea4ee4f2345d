package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;

/**
 * A script function of a config unit, made from its JSON definition. Nothing in the project turns
 * that definition into parameters and a body (there is no parser), so calling a function made from
 * JSON stops here with UnsupportedOperationException.
 */
public class BridgeFunction {
    private final String unitId;
    private final String name;
    private final JSONObject definition;

    public BridgeFunction(String unitId, String name, JSONObject definition) {
        this.unitId = unitId;
        this.name = name;
        this.definition = definition;
    }

    public final String getName() {
        return name;
    }

    public ObjectValue invoke(Scope scope, EvalState evalState, List<Object> args) {
        throw new UnsupportedOperationException(unitId + "." + name);
    }
}
