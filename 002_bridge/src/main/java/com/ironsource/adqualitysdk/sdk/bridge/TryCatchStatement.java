/*
 * Interpreter node for try/catch. It runs the try block in a child scope, and if anything is
 * thrown, it runs the catch block in a scope that binds the Throwable under the catch variable's
 * name. equals and hashCode compare the three parts, with a null part equal only to null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStatement extends Statement {
    private BlockStatement tryBlock;
    private BlockStatement catchBlock;
    private VariableExpression catchVariable;

    public TryCatchStatement(BlockStatement tryBlock, BlockStatement catchBlock, VariableExpression catchVariable) {
        this.tryBlock = tryBlock;
        this.catchBlock = catchBlock;
        this.catchVariable = catchVariable;
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState context) {
        try {
            // A missing try block gives a null-valued ObjectValue. The child Scope keeps names
            // first declared in the block out of the caller's scope.
            return tryBlock != null ? tryBlock.evaluate(new Scope(scope), context) : new ObjectValue(null);
        }
        catch (Throwable throwable) {
            if (catchBlock != null) {
                // The catch scope's parent is the outer scope, not the try scope, so names
                // declared in the try block are not visible here. Without a catch variable the map
                // stays empty.
                Map map = new HashMap();
                if (catchVariable != null) map.put(StringCache.intern(catchVariable.getIdentifier()), throwable);
                return catchBlock.evaluate(new Scope(map, scope), context);
            }
        }
        
        // Reached only when the try block threw and there is no catch block: the throwable is
        // dropped and a null-valued result is returned.
        return new ObjectValue(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        
        TryCatchStatement that = (TryCatchStatement)o;

        if (tryBlock != null) {
            if (!tryBlock.equals(that.tryBlock)) return false;
        }
        else if (that.tryBlock != null) return false;

        if (catchBlock != null) {
            if (!catchBlock.equals(that.catchBlock)) return false;
        }
        else if (that.catchBlock != null) return false;

        if (catchVariable != null) return catchVariable.equals(that.catchVariable);
        return that.catchVariable == null;
    }

    @Override
    public final int hashCode()
    {
        // Hashes the same three fields that equals compares, with null counted as 0, so equal
        // nodes get equal hashes.
        int result = tryBlock != null ? tryBlock.hashCode() : 0;
        result = 31 * result + (catchBlock != null ? catchBlock.hashCode() : 0);
        result = 31 * result + (catchVariable != null ? catchVariable.hashCode() : 0);
        return result;
    }
}
