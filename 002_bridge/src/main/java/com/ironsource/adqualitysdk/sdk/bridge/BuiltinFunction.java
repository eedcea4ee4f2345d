package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A built-in function that scripts reach by name (EvalState.getBridges): a public method of one of
 * the built-in classes, under the method's name. Its parameters are filled by type: the unit
 * (EvalState), the scope, and the list of the script's arguments.
 */
final class BuiltinFunction extends BridgeFunction {
    private static final Class[] BUILTINS = {CallbackBridge.class, TextBridge.class, ViewBridge.class,
            JsonFunctions.class, ListFunctions.class, ReflectFieldFunctions.class, ErrorReportFunction.class,
            WebViewBridge.class, InvokeBridge.class, JsBridgeFunctions.class};
    private final Object owner;
    private final Method method;

    private BuiltinFunction(Object owner, Method method) {
        super(null, method.getName(), null);
        this.owner = owner;
        this.method = method;
    }

    /**
     * The built-ins by name; an instance method runs on one instance of its class. A name that an
     * earlier class has taken stays with it (createWebView: ViewBridge's, before WebViewBridge's).
     */
    static Map<String, BridgeFunction> registry() {
        Map<String, BridgeFunction> map = new HashMap<>();
        try {
            for (Class cls : BUILTINS) {
                Object owner = cls.newInstance();
                for (Method m : cls.getDeclaredMethods()) {
                    if (Modifier.isPublic(m.getModifiers()) && !m.isSynthetic()) {
                        map.putIfAbsent(m.getName(), new BuiltinFunction(Modifier.isStatic(m.getModifiers()) ? null : owner, m));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return map;
    }

    @Override
    public ObjectValue invoke(Scope scope, EvalState evalState, List<Object> args) {
        Class[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i] == EvalState.class ? evalState : types[i] == Scope.class ? scope : args;
        }
        try {
            return new ObjectValue(method.invoke(owner, values));
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
