/*
 * Evaluates a postfix decrement: it reads the variable's current value, stores that value minus
 * one back into the scope under the same identifier, and returns the value read before the change.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementOperator extends Expression
{
    private VariableExpression operand;
    
    public DecrementOperator(final VariableExpression operand, final SourcePosition position) {
        super(position);
        this.operand = operand;
    }
    
    @Override
    public final ObjectValue evaluate(Scope scope, final EvalState state) {
        final ObjectValue resolve = this.operand.resolve(scope, state);
        scope.set(this.operand.getIdentifier(), PostIncrementNode.add(resolve.asNumber(), -1));
        return resolve;
    }
}
