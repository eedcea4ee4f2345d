/*
 * Evaluates a call by name on a target expression, trying several dispatch routes in order.
 * Argument values are computed first. A target variable with one particular identifier sends the
 * call to a globally registered bridge function. Otherwise the resolved target value picks the
 * route: an Invocable, a FunctionTarget, or an EvalState whose own function table is searched
 * while holding its monitor. If none of these handles the call, a Java method is looked up by
 * reflection and invoked. When no method matches, the state's fallback handler gets the call with
 * the target prepended to the arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MethodCallExpression extends FunctionCall {

    /**
     * Expression whose value receives the call.
     */
    private Expression target;
    /**
     * Holds the argument type expressions, not the argument values, which live in the superclass.
     * It is null when no types were given, and then reflection matches on the values instead.
     */
    private Expression[] arguments;

    public MethodCallExpression(Expression t, String n, List<Expression> argTypes, List<Expression> args, SourcePosition position) {
        super(n, args, position);
        target = t;
        if (argTypes != null) {
            arguments = new Expression[argTypes.size()];
            argTypes.toArray(arguments);
        }
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalState ec) {
        // Arguments are evaluated before the target, so their side effects happen first. The same
        // list feeds every route.
        List<Object> argv = evaluateArgs(scope, ec);
        // On this route the target is never resolved. The function is fetched from the static
        // bridge map by call name.
        if (target instanceof VariableExpression && ((VariableExpression) target).getIdentifier().equals(decodeString("", true, new int[]{}).intern())) {
            BridgeFunction function = EvalState.getBridges().get(getName());
            return function.invoke(scope, ec, argv).withReturnFlag(false);
        }
        ObjectValue val = target.resolve(scope, ec);
        Object result;
        Object targetValue = val.getValue();
        if (targetValue instanceof Invocable) {
            result = ((Invocable) targetValue).invoke(getName(), argv, ec.getInterpreter());
            return new ObjectValue(result);
        } else if (targetValue instanceof FunctionTarget) {
            String name = getName();
            ec.getInterpreter();
            result = ((FunctionTarget) targetValue).call(ec, name, argv, scope);
            return new ObjectValue(result);
        } else if (targetValue instanceof EvalState) {
            EvalState enc = (EvalState) targetValue;
            // Locks the target state so the lookup and the call do not interleave with other
            // threads locking it. The function then runs in that state's own scope, not the
            // caller's.
            synchronized(enc) {
                BridgeFunction fn = enc.findFunction(getName());
                if (fn == null) {
                    // Not known to the target context: logged, then the reflective lookup below is tried.
                    Logger.error(ec.getName(), decodeString("", true, new int[]{}).intern() + getName(), new NoSuchMethodException());
                } else {
                    return fn.invoke(enc.getScope(), enc, argv).withReturnFlag(false);
                }
            }
        }
        try {
            Method m;
            if (arguments != null) {
                // Each type expression must resolve to a Class. Any other value raises
                // ClassCastException, which the generic catch below wraps in a RuntimeException.
                List<Class> types = resolveTypes(arguments, scope, ec);
                m = MethodArrays.findTypedMethod(targetValue, getName(), types);
            } else {
                m = MethodArrays.findMethod(targetValue, getName(), argv);
            }
            if (m != null) {
                // An exception thrown inside the invoked method also reaches the generic catch and
                // is rethrown wrapped.
                result = m.invoke(targetValue, argv.toArray());
                return new ObjectValue(result);
            }
            // The receiver becomes the first argument. For example, x.foo(1, 2) reaches the
            // handler as [x, 1, 2].
            argv.add(0, targetValue);
            FallbackHandler fallback = ec.getFallbackHandler();
            String name = getName();
            ec.getInterpreter();
            result = fallback.handle(ec, name, argv, scope);
            return new ObjectValue(result);
        } catch (IllegalAccessException e) {
            // Access and argument-mismatch failures are only logged. The method then falls through
            // and returns null instead of an ObjectValue.
            Logger.error(ec.getName(), decodeString("", true, new int[]{}).intern() + this, e);
        } catch (IllegalArgumentException e) {
            Logger.error(ec.getName(), decodeString("", true, new int[]{}).intern() + this, e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;

    }

    /**
     * Produces one Class per type expression, in the same order, resolved in the caller's scope.
     */
    private static List<Class> resolveTypes(Expression[] arguments, Scope scope, EvalState ec) {
        List<Class> types = new ArrayList<>();
        for (Expression arg : arguments) {
            types.add((Class) arg.resolve(scope, ec).getValue());
        }
        return types;
    }

    @Override
    public final String toString() {
        return render(getArgs());
    }

    @Override
    final String render(Object[] args) {
        // Joins the target's text, a separator, the name, the optional type list, then the
        // arguments between opening and closing pieces. A null target prints as "null".
        return "" + target + decodeString("", true, new int[]{}).intern() + getName() + formatArgs() + decodeString("", true, new int[]{}).intern() + ((concat(args))+decodeString("", false, new int[]{}).intern());
    }

    private String formatArgs() {
        // Contributes nothing when no type expressions were given.
        return arguments != null ? decodeString("", false, new int[]{}).intern() + concat(arguments)+decodeString("", true, new int[]{}).intern() : "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {

            return true;
        } else if (o == null || getClass() != o.getClass()) {

            return false;
        } else if (!super.equals(o)) {

            return false;
        }

        MethodCallExpression that = (MethodCallExpression) o;
        if (target != null ? !target.equals(that.target) : that.target != null) {

            return false;
        }

        return Arrays.equals(arguments, that.arguments);
    }

    @Override
    public final int hashCode() {
        // Combines the same three parts with the usual multiplier of 31, so it stays consistent
        // with equals. Arrays.hashCode of null is 0.
        int result = super.hashCode();
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(arguments);

        return result;
    }

    private static char[] decodeBuffer = {};

    // Rebuilds an obfuscated string from the shared char table under the common decode lock.
    private static String decodeString(String value, boolean started, int[] bounds) {
        try {
            char[] result;
            byte[] buffer = value != null ? value.getBytes("") : null;
            // Holds the shared lock because BitDecoderState.index serves as every decode's loop
            // counter.
            synchronized (BitDecoderState.lock) {
                int start = bounds[0];
                int size = bounds[1];
                int offset = bounds[2];
                int skip = bounds[3];
                char[] base = decodeBuffer;
                char[] target = new char[size];
                System.arraycopy(base, start, target, 0, size);

                int last = 0;
                char[] resultBytes;
                // The same steps as in the other decoder run here: the bit-and-difference pass,
                // then a left rotation by skip, an optional reversal, and an offset subtraction.
                if (buffer != null) {
                    resultBytes = new char[size];
                    BitDecoderState.index = 0;
                    last = 0;
                    while (BitDecoderState.index < size) {
                        if (buffer[BitDecoderState.index] == 1) {
                            resultBytes[BitDecoderState.index] = (char) ((target[BitDecoderState.index]<<1)+1-last);
                        } else {
                            resultBytes[BitDecoderState.index] = (char) ((target[BitDecoderState.index]<<1) - last);
                        }
                        last = resultBytes[BitDecoderState.index];
                        BitDecoderState.index++;
                    }
                } else {
                    resultBytes = target;
                }

                if(skip > 0) {
                    char[] temp = new char[size];
                    System.arraycopy(resultBytes, 0, temp, 0, size);
                    System.arraycopy(temp, 0, resultBytes, size - skip, skip);
                    System.arraycopy(temp, skip, resultBytes, 0, size - skip);
                }

                if (started) {
                    char[] temp = new char[size];
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < size) {
                        temp[BitDecoderState.index] = resultBytes[size - BitDecoderState.index - 1];
                        BitDecoderState.index++;
                    }
                    resultBytes = temp;
                }

                if (offset > 0) {
                    BitDecoderState.index = 0;
                    while (BitDecoderState.index < size) {
                        resultBytes[BitDecoderState.index] = (char) (resultBytes[BitDecoderState.index] - bounds[2]);
                        BitDecoderState.index++;
                    }
                }

                result = resultBytes;
            }
            return new String(result);
        }catch (Throwable e){
            throw rethrow(e);
        }
    }
/**
 * Rethrows the Throwable unwrapped. The return type exists only for the throw expression at the
 * call site.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T{
        throw (T)e;
        }
}
