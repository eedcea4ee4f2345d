/*
 * Base for binary comparisons that first compare both resolved values as numbers, then fall back
 * to the subclass's string or object comparison when either value cannot be parsed as a
 * BigDecimal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class ComparisonExpression extends OperatorExpression {
    public ComparisonExpression(Expression left, Expression right, SourcePosition position) {
        super(left, right, position);
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        Object leftValue = getLeft().resolve(scope, context).getValue();
        Object rightValue = getRight().resolve(scope, context).getValue();

        try {
            // Parsing through toString lets "10" and 9 compare numerically, where 10 > 9 gives
            // compareTo 1. A null value or non-numeric text throws and falls through to the catch.
            return new ObjectValue(resultToBool(new BigDecimal(leftValue.toString()).compareTo(new BigDecimal(rightValue.toString()))));
        } catch (Exception e) {
            return (!(leftValue instanceof String) || !(rightValue instanceof String)) ? new ObjectValue(compareObjects(leftValue, rightValue)) : new ObjectValue(compareStrings((String) leftValue, (String) rightValue));
        }
    }

    abstract boolean resultToBool(int result);

    abstract boolean compareStrings(String leftValue, String rightValue);

    abstract boolean compareObjects(Object leftValue, Object rightValue);

}
