package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * One field of an object met in a walk, with the value it held.
 */
public class Deferred<T> {
    private final Field field;
    private final T value;

    public Deferred(Field field, T value) {
        this.field = field;
        this.value = value;
    }

    public final Field getField() {
        return field;
    }

    public final T getValue() {
        return value;
    }
}
