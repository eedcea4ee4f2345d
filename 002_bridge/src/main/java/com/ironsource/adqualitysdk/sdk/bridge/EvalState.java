package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One script unit at run time: its global scope and variables, its functions, the payload it
 * works on, and the events of the host that it handles (each event runs the function of its name).
 */
public class EvalState {
    private static final Map<String, BridgeFunction> BRIDGES = BuiltinFunction.registry();
    private final String name;
    private final Map<String, BridgeFunction> functions;
    private final Scope scope;
    private final Map<String, Object> vars = new HashMap<>();
    private final Invocation interpreter = new EvalStateEventInvocation(this);
    private JSONObject payload = new JSONObject();
    private Session session;
    private final FallbackHandler fallbackHandler = new FallbackHandler() {
        @Override
        public Object handle(EvalState evalState, String fname, List<Object> args, Scope s) {
            throw new UnsupportedOperationException(fname);
        }
    };

    public EvalState(String name, Map<String, BridgeFunction> functions, Scope scope) {
        this.name = name;
        this.functions = functions;
        this.scope = scope;
    }

    /** The built-in functions that scripts reach by name, shared by all units. */
    public static Map<String, BridgeFunction> getBridges() {
        return BRIDGES;
    }

    public final String getName() {
        return name;
    }

    public final BridgeFunction findFunction(String fname) {
        return functions.get(fname);
    }

    public final Scope getScope() {
        return scope;
    }

    public final Map<String, Object> getVars() {
        return vars;
    }

    public final FallbackHandler getFallbackHandler() {
        return fallbackHandler;
    }

    /** Where native objects send their events for this unit. */
    public final Invocation getInterpreter() {
        return interpreter;
    }

    public final synchronized JSONObject getPayload() {
        return payload;
    }

    public final synchronized void setJson(JSONObject json) {
        payload = json;
    }

    static Scope getContext(EvalState state) {
        return state.scope;
    }

    /** Whether the activity is one of the given names (class names); no names allow any activity. */
    static boolean canAccess(Activity activity, List<String> names) {
        return names == null || names.isEmpty() || names.contains(activity.getClass().getName());
    }

    /**
     * One report of an event, in one mode: at once (sync), on the background thread, or deferred on the
     * main thread; the sources report an event in more than one. A unit's function runs in the sync mode
     * only (the README says why), so an event runs it once.
     */
    static void reportEvent(EvalState state, String event, boolean sync, boolean deferred, List args) {
        BridgeFunction function = sync ? state.findFunction(event) : null;
        if (function != null) {
            synchronized (state) {
                function.invoke(state.scope, state, args);
            }
        }
    }

    /** Runs the task in the background, or, when deferred, on the main thread after the current work. */
    static void runTask(EvalState state, DeferredTask task, boolean deferred) {
        if (deferred) {
            TaskRunner.post(task);
        } else {
            TaskRunner.submit(task);
        }
    }

    /** The session the unit runs for, as its host hands it in (scripts read its name, type, id, value). */
    public final synchronized Session getSession() {
        return session;
    }

    public final synchronized void setSession(Session session) {
        this.session = session;
    }

    /** The app's context. */
    public final Context getContext() {
        return ServiceLocator.getContext();
    }

    /** What the app gave the SDK at start-up, with the device's token (the fetched id) that scripts read. */
    public final Settings getAuth() {
        return AdQualityCore.getInstance().getSettings();
    }

    /** A message of the script to its own unit: runs the unit's function of that name with the JSON. */
    public final void resolve(String name, JSONObject data) {
        reportEvent(this, name, true, false, Collections.singletonList(data));
    }

    /** Runs the task on the background thread, after the current work. */
    public final void runAsync(Runnable task) {
        TaskRunner.submit(task);
    }
}
