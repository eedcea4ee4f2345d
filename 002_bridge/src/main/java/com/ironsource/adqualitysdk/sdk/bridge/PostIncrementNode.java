package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Post increment operator.
 *
 */
public final class PostIncrementNode extends Expression {
    private VariableExpression source;

    public PostIncrementNode(final VariableExpression source,
                             final EvalContext2 context) {
        super(context);
        this.source = source;
    }

    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState state) {
        ObjectValue temporary = source.resolve(scope, state);
        Number asLong = temporary.asNumber();
        // Writes the old value plus one back as an Integer via intValue, so a Long or Double
        // variable becomes int.
        scope.set(source.getIdentifier(), Integer.valueOf(asLong.intValue() + 1));
        // Returns the value read before the store.
        return temporary;
    }

}
