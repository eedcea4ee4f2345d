package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The base of every ad-network adapter: scripts call its handlers by name (Invocable), and may ask
 * for the network SDK's classes by name and for the SDK's version.
 */
public abstract class AdapterBase extends NetworkConfig implements Invocable {
    private final String name;
    private Map<String, ? extends CallHandler> handlers;

    public AdapterBase(String name) {
        this.name = name;
    }

    /** The adapter's code name, as its network descriptor gives it. */
    public final String getName() {
        return name;
    }

    /** The version of the network SDK; throws when the SDK is not in the app. */
    public abstract String getSdkVersion();

    /** The SDK class of the given name, or null. */
    abstract Class resolveClass(String name);

    /** The handlers scripts reach, by name. */
    abstract Map<String, ? extends CallHandler> getHandlers();

    /** Whether the network SDK can be used: its version can be read. */
    public boolean isEnabled() {
        try {
            getSdkVersion();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Runs the handler of the given name with the arguments; its events go to the invocation.
     * The handler map is built on the first call.
     *
     * @throws IllegalArgumentException when the adapter has no handler of that name
     */
    @Override
    public Object invoke(String method, List<Object> args, Invocation invocation) {
        Map<String, ? extends CallHandler> map;
        synchronized (this) {
            if (handlers == null) {
                handlers = getHandlers();
            }
            map = handlers;
        }
        CallHandler handler = map.get(method);
        if (handler == null) {
            throw new IllegalArgumentException(method);
        }
        return handler.invoke(args, invocation);
    }

    /** The handlers under their keys, in order. */
    static <H extends CallHandler> Map<String, H> keyed(String[] keys, H[] handlers) {
        Map<String, H> map = new HashMap<>();
        for (int i = 0; i < handlers.length; i++) {
            map.put(keys[i], handlers[i]);
        }
        return map;
    }

    /** The class whose name stands in the keys at the offset plus its index, or null. */
    static Class keyedClass(String name, String[] keys, int offset, Class[] classes) {
        for (int i = 0; i < classes.length; i++) {
            if (name.equals(keys[offset + i])) {
                return classes[i];
            }
        }
        return null;
    }

    /** A listener that hands each call of a wrapped SDK object on to the script, under the called method's name. */
    static ProxyFactory.InvocationListener toScript(Invocation invocation) {
        return (proxy, method, args) -> invocation.invoke(method.getName(), args == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(args)));
    }

    /** A handler of an adapter: reads from the SDK's objects or installs a listener on them. */
    public interface CallHandler {
        Object invoke(List<Object> args, Invocation invocation);
    }

    /** CallHandler under the name some adapters use. */
    public interface Handler extends CallHandler {
    }

    /** CallHandler under the name some adapters use. */
    public interface MethodHandler extends CallHandler {
    }
}
