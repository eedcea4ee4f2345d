package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Post increment operator.
 *
 */
public final class PostIncrementNode extends Expression {
    private VariableExpression source;

    public PostIncrementNode(final VariableExpression source,
                             final SourcePosition position) {
        super(position);
        this.source = source;
    }

    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState state) {
        ObjectValue temporary = source.resolve(scope, state);
        Number asLong = temporary.asNumber();
        // Writes the old value plus one back, keeping the numeric type of the variable.
        scope.set(source.getIdentifier(), add(asLong, 1));
        // Returns the value read before the store.
        return temporary;
    }

    /** The value plus delta, in the value's own numeric type. */
    static Number add(Number value, int delta) {
        if (value instanceof Double) {
            return Double.valueOf(value.doubleValue() + delta);
        } else if (value instanceof Float) {
            return Float.valueOf(value.floatValue() + delta);
        } else if (value instanceof Long) {
            return Long.valueOf(value.longValue() + delta);
        }
        return Integer.valueOf(value.intValue() + delta);
    }

}
