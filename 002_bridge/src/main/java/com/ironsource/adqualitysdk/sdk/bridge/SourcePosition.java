package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Where a node stands in its script: the script unit's name and the offset in it.
 */
public final class SourcePosition {
    private final String source;
    private final int position;

    private SourcePosition(String source, int position) {
        this.source = source;
        this.position = position;
    }

    public static SourcePosition create(String source, int position) {
        return new SourcePosition(source, position);
    }

    public final int position() {
        return position;
    }

    @Override
    public String toString() {
        return source + ":" + position;
    }
}
