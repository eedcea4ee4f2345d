package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStatement extends Statement {
    private BlockStatement primary;
    private BlockStatement fallback;
    private VariableExpression source;

    public TryCatchStatement(BlockStatement primary, BlockStatement fallback, VariableExpression source) {
        this.primary = primary;
        this.fallback = fallback;
        this.source = source;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        try {
            return primary != null ? primary.evaluate(new Scope(scope), context) : new ObjectValue(null);
        }
        catch (Throwable throwable) {
            if (fallback != null) {
                Map map = new HashMap();
                if (source != null) map.put(StringCache.intern(source.getIdentifier()), throwable);
                return fallback.evaluate(new Scope(map, scope), context);
            }
        }
        
        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        TryCatchStatement that = (TryCatchStatement)o;

        if (primary != null) {
            if (!primary.equals(that.primary)) return false;
        }
        else if (that.primary != null) return false;

        if (fallback != null) {
            if (!fallback.equals(that.fallback)) return false;
        }
        else if (that.fallback != null) return false;

        if (source != null) return source.equals(that.source);
        return that.source == null;
    }

    @Override
    public final int hashCode()
    {
        int result = primary != null ? primary.hashCode() : 0;
        result = 31 * result + (fallback != null ? fallback.hashCode() : 0);
        result = 31 * result + (source != null ? source.hashCode() : 0);
        return result;
    }
}
