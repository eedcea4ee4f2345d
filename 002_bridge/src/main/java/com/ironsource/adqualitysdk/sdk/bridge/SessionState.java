/*
 * Holds the working state of one session: its LookupConfig, a fresh FieldScopeStack, hash sets of
 * tags, items and Deferred listeners, and an active flag. The getters return the live sets, so
 * callers add to them and read them in place. activate sets the flag, and nothing clears it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;
import java.util.Set;

public final class SessionState<T> {
    private LookupConfig config;
    private FieldScopeStack helper;
    private Set<Object> tags;
    private Set<T> items;
    private Set<Deferred> listeners;
    private boolean active;

    public SessionState(LookupConfig scope) {
        this.config = scope;
        this.helper = new FieldScopeStack();
        this.tags = new HashSet<>();
        this.items = new HashSet<>();
        this.listeners = new HashSet<>();
    }

    public final LookupConfig getConfig() {
        return this.config;
    }

    public final FieldScopeStack getHelper() {
        return this.helper;
    }

    public final Set<Object> getTags() {
        return this.tags;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Returns this for chaining; calling it again changes nothing.
     */
    public final SessionState activate() {
        this.active = true;
        return this;
    }

    /**
     * Items and listeners are kept in hash sets, so adding an equal entry twice keeps one copy.
     */
    public final void addItem(T pEntry) {
        this.items.add(pEntry);
    }

    public final Set<T> getItems() {
        return this.items;
    }

    public final void addListener(Deferred pListener) {
        this.listeners.add(pListener);
    }

    public final Set<Deferred> getListeners() {
        return this.listeners;
    }
}
