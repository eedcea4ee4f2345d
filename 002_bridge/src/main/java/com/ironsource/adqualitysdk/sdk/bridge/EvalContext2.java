package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where a node stands in its script: the script unit's name and the offset in it.
 */
public final class EvalContext2 {
    private final String source;
    private final int position;

    private EvalContext2(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public static EvalContext2 create(String source, int position) {
        return new EvalContext2(source, position);
    }

    public final int id() {
        return position;
    }

    @Override
    public String toString() {
        return source + ":" + position;
    }
}
