package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Holds the SDK's one field finder.
 */
public final class ReflectionHolder {
    private static final ReflectionHolder INSTANCE = new ReflectionHolder();
    private final FieldFinder reflectionHelper = new FieldFinder();

    private ReflectionHolder() {
    }

    public static ReflectionHolder getInstance() {
        return INSTANCE;
    }

    public FieldFinder getReflectionHelper() {
        return reflectionHelper;
    }

    /** The field finder under the name the built-ins use. */
    public FieldFinder getHelper() {
        return reflectionHelper;
    }
}
