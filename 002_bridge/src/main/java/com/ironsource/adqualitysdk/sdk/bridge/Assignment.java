package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * An assignment: resolves its value and stores it under its variable's name; gives the value.
 */
public final class Assignment extends Expression {
    private final VariableExpression variable;
    private final Expression value;

    public Assignment(VariableExpression variable, Expression value, SourcePosition position) {
        super(position);
        this.variable = variable;
        this.value = value;
    }

    public final VariableExpression getVariable() {
        return variable;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState evalState) {
        Object result = value.resolve(scope, evalState).getValue();
        scope.set(variable.getIdentifier(), result);
        return new ObjectValue(result);
    }
}
