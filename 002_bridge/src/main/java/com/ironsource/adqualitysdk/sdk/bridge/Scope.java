package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A variable scope of the interpreter; names not declared here are looked up in the parent.
 */
public class Scope {
    private final Map<String, Object> vars;
    private final Scope parent;

    public Scope(Scope parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Scope(Map<String, Object> vars, Scope parent) {
        this.vars = vars;
        this.parent = parent;
    }

    private Scope declaring(String name) {
        for (Scope s = this; s != null; s = s.parent) {
            if (s.vars.containsKey(name)) {
                return s;
            }
        }
        return null;
    }

    /** The value of a declared name; throws when no scope of the chain declares it. */
    public Object lookup(String name) {
        Scope s = declaring(name);
        if (s == null) {
            throw new IllegalArgumentException(name);
        }
        return s.vars.get(name);
    }

    /** Assigns in the nearest scope that declares the name, else declares it here. */
    public void set(String name, Object value) {
        Scope s = declaring(name);
        (s != null ? s : this).vars.put(name, value);
    }

    public void addNames(List<String> names) {
        for (String name : names) {
            vars.put(name, null);
        }
    }
}
