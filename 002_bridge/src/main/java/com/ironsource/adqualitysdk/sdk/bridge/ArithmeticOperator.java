package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A binary operator on numbers: both operands are resolved, read as numbers and handed to apply.
 */
public abstract class ArithmeticOperator extends OperatorExpression {
    public ArithmeticOperator(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState evalState) {
        Number left = getLeft().resolve(scope, evalState).asNumber();
        Number right = getRight().resolve(scope, evalState).asNumber();
        return new ObjectValue(apply(left, right));
    }

    public abstract Number apply(Number left, Number right);
}
