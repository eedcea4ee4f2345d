package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MethodCallExpression extends FunctionCall {

    private ExpressionNode target;
    private ExpressionNode[] arguments;

    public MethodCallExpression(ExpressionNode t, String n, List<ExpressionNode> argTypes, List<ExpressionNode> args, EvalContext2 ec) {
        super(n, args, ec);
        target = t;
        if (argTypes != null) {
            arguments = new ExpressionNode[argTypes.size()];
            argTypes.toArray(arguments);
        }
    }

    @Override
    public final ObjectValue evaluate(Scope scope, EvalContext ec) {
        List<Object> argv = evaluateArgs(scope, ec);
        if (target instanceof VariableExpression && ((VariableExpression) target).getIdentifier().equals(decodeString("", true, new int[]{}).intern())) {
            BridgeFunction function = ec.getRuntime().getBridges().getFunction(getName());
            return function.invoke(scope, ec, argv).withBoolFlag(false);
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
        } else if (targetValue instanceof EvalContext) {
            EvalContext enc = (EvalContext) targetValue;
            synchronized(enc) {
                BridgeFunction fn = enc.getFunction(getName());
                if (fn == null) {
                    // Not known to the target context: logged, then the reflective lookup below is tried.
                    Logger.log(ec.getLogSink(), decodeString("", true, new int[]{}).intern() + getName(), new NoSuchMethodException());
                } else {
                    return fn.invoke(enc.getScope(), enc, argv).withBoolFlag(false);
                }
            }
        }
        try {
            Method m;
            if (arguments != null) {
                List<Class> types = resolveTypes(arguments, scope, ec);
                m = MethodArrays.findTypedMethod(targetValue, getName(), types);
            } else {
                m = MethodArrays.findMethod(targetValue, getName(), argv);
            }
            if (m != null) {
                result = m.invoke(targetValue, argv.toArray());
                return new ObjectValue(result);
            }
            argv.add(0, targetValue);
            FallbackHandler fallback = ec.getFallbackHandler();
            String name = getName();
            ec.getInterpreter();
            result = fallback.handle(ec, name, argv, scope);
            return new ObjectValue(result);
        } catch (IllegalAccessException e) {
            Logger.log(ec.getLogSink(), decodeString("", true, new int[]{}).intern() + this, e);
        } catch (IllegalArgumentException e) {
            Logger.log(ec.getLogSink(), decodeString("", true, new int[]{}).intern() + this, e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return null;

    }

    private static List<Class> resolveTypes(ExpressionNode[] arguments, Scope scope, EvalContext ec) {
        List<Class> types = new ArrayList<>();
        for (ExpressionNode arg : arguments) {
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
        return "" + target + decodeString("", true, new int[]{}).intern() + getName() + formatArgs() + decodeString("", true, new int[]{}).intern() + ((joinArgs(args))+decodeString("", false, new int[]{}).intern());
    }

    private String formatArgs() {
        return arguments != null ? decodeString("", false, new int[]{}).intern() + joinArgs(arguments)+decodeString("", true, new int[]{}).intern() : "";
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

        return arguments != null ? arguments.equals(that.arguments) : that.arguments == null;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (arguments != null ? arguments.hashCode() : 0);

        return result;
    }

    private static char[] decodeBuffer = {};

    // Rebuilds an obfuscated string from the shared char table under the common decode lock.
    private static String decodeString(String value, boolean started, int[] bounds) {
        try {
            char[] result;
            byte[] buffer = value != null ? value.getBytes("") : null;
            synchronized (DecodeState2.lock) {
                int start = bounds[0];
                int size = bounds[1];
                int offset = bounds[2];
                int skip = bounds[3];
                char[] base = decodeBuffer;
                char[] target = new char[size];
                System.arraycopy(base, start, target, 0, size);

                int last = 0;
                char[] resultBytes;
                if (buffer != null) {
                    resultBytes = new char[size];
                    DecodeState2.index = 0;
                    last = 0;
                    while (DecodeState2.index < size) {
                        if (buffer[DecodeState2.index] == 1) {
                            resultBytes[DecodeState2.index] = (char) ((target[DecodeState2.index]<<1)+1-last);
                        } else {
                            resultBytes[DecodeState2.index] = (char) ((target[DecodeState2.index]<<1) - last);
                        }
                        last = resultBytes[DecodeState2.index];
                        DecodeState2.index++;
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
                    DecodeState2.index = 0;
                    while (DecodeState2.index < size) {
                        temp[DecodeState2.index] = resultBytes[size - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    resultBytes = temp;
                }

                if (offset > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < size) {
                        resultBytes[DecodeState2.index] = (char) (resultBytes[DecodeState2.index] - bounds[2]);
                        DecodeState2.index++;
                    }
                }

                result = resultBytes;
            }
            return new String(result);
        }catch (Throwable e){
            throw rethrow(e);
        }
    }
private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T{
        throw (T)e;
        }
}
