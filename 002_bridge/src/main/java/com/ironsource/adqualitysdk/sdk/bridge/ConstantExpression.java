/*
 * Wraps a fixed value as an expression node. Each evaluation returns that value in a new
 * ObjectValue without reading the scope or state. Equality and hashing follow the held value, so
 * two constants holding equal values compare equal.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ConstantExpression<T> extends Expression
{
    private T value;
    
    public ConstantExpression(final T value, final SourcePosition position) {
        super(position);
        this.value = value;
    }
    
    @Override
    public final ObjectValue evaluate(final Scope scope, final EvalState evalContext) {
        return new ObjectValue(this.value);
    }
    
    @Override
    public String toString() {
        // Concatenating with an empty string yields "null" for a null value instead of throwing.
        return this.value + "";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            boolean b;
            // Exact class match, so a subclass instance never equals a base instance, even with
            // the same value.
            if (this.getClass() == o.getClass()) {
                b = true;
            }
            else {
                b = false;
            }
            switch (b ? 1 : 0) {
                default: {
                    return false;
                }
                case 1: {
                    final ConstantExpression constantExpression = (ConstantExpression)o;
                    if (this.value != null) {
                        return this.value.equals(constantExpression.value);
                    }
                    // Two null values count as equal, consistent with hashCode returning 0 for
                    // null.
                    if (constantExpression.value == null) {
                        return true;
                    }
                    return false;
                }
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        if (this.value != null) {
            return this.value.hashCode();
        }
        return 0;
    }
}
