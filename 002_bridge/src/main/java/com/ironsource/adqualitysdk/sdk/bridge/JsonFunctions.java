/*
 * Exposes JSON helpers to the bridge: merging one JSONObject into another, copying one, and
 * reading or replacing the JSON held by the evaluation context, with JsonUtils doing the merge and
 * copy work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class JsonFunctions extends AbstractFunction {

    public static Object mergeJson(List<Object> args) {
        JSONObject json1 = getArgument(args, 0, JSONObject.class);
        JSONObject json2 = getArgument(args, 1, JSONObject.class);
        // Without a third argument, null replacement defaults to true; copyJson likewise defaults
        // object cloning to true when no second argument is given.
        boolean shouldReplaceNull = true;
        if (args.size() > 2) {
            shouldReplaceNull = getArgument(args, 2, Boolean.class);
        }
        JsonUtils.merge(json1, json2, shouldReplaceNull);
        return null;
    }

    public static JSONObject copyJson(List<Object> args) {
        JSONObject json = getArgument(args, 0, JSONObject.class);
        boolean shouldCloneObjects = true;
        if (args.size() > 1) {
            shouldCloneObjects = getArgument(args, 1, Boolean.class);
        }
        return JsonUtils.copy(json, shouldCloneObjects);
    }

    public static JSONObject getPayload(EvalState evalContext) {
        return evalContext.getPayload();
    }

    public static Object setJson(EvalState evalContext, List<Object> args) {
        evalContext.setJson(getArgument(args, 0, JSONObject.class));
        return null;
    }
}
