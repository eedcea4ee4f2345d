/*
 * Keeps a stack of Field lists, one per nested scope. Adds and removals only touch the innermost
 * scope, and the constructor opens the outermost scope so the stack starts at depth 0.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopeStack {
    /**
     * Index of the innermost scope; after each push or pop it equals scopes.size() - 1.
     */
    private int depth = -1;
    private List<List<Field>> scopes = new ArrayList<>();

    public FieldScopeStack() {
        this.depth++;
        this.scopes.add(this.depth, new ArrayList<>());
    }

    final void addField(Field field) {
        this.scopes.get(this.depth).add(field);
    }

    final void removeField(Field field) {
        this.scopes.get(this.depth).remove(field);
    }

    final void pushScope() {
        this.depth++;
        this.scopes.add(this.depth, new ArrayList<>());
    }

    /**
     * Popping the outermost scope leaves depth at -1, after which addField and removeField throw
     * IndexOutOfBoundsException.
     */
    final void popScope() {
        this.scopes.remove(this.depth);
        this.depth--;
    }

    final List<List<Field>> getScopes() {
        return this.scopes;
    }
}
