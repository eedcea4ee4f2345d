package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Reflection helpers: joined member arrays, excluded classes and the method a script call names.
 */
public final class MethodArrays {
    private MethodArrays() {
    }

    public static boolean isExcluded(Class cls, List<String> excluded) {
        return excluded != null && excluded.contains(cls.getName());
    }

    /** The members of both arrays in order, each once: a class's public members are among its declared ones too. */
    @SuppressWarnings("unchecked")
    public static <T> T[] concat(T[] first, T[] second) {
        Set<T> all = new LinkedHashSet<>(Arrays.asList(first));
        all.addAll(Arrays.asList(second));
        return all.toArray((T[]) Array.newInstance(first.getClass().getComponentType(), 0));
    }

    /** The public method of the target's class with that name whose parameters take the arguments. */
    public static Method findMethod(Object target, String name, List<Object> args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                return method;
            }
        }
        return null;
    }

    public static Method findTypedMethod(Object target, String name, List<Class> types) {
        try {
            return target.getClass().getMethod(name, types.toArray(new Class[0]));
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static boolean accepts(Class<?>[] params, List<Object> args) {
        if (params.length != args.size()) {
            return false;
        }
        for (int i = 0; i < params.length; i++) {
            Object arg = args.get(i);
            Class<?> type = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0).getClass() : params[i];
            if (arg == null ? params[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }
}
