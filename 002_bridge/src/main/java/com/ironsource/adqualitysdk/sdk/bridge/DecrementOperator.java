package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementOperator extends Expression
{
    private VariableExpression operand;
    
    public DecrementOperator(final VariableExpression operand, final Context2 context) {
        super(context);
        this.operand = operand;
    }
    
    @Override
    public final Value evaluate(Environment environment, final EvalState state) {
        final Value resolve = this.operand.resolve(environment, state);
        environment.set(this.operand.getIdentifier(), Integer.valueOf(resolve.asNumber().intValue() - 1));
        return resolve;
    }
}
