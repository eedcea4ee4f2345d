/*
 * Runs a block inside a named context for the calling thread, which collects string values for
 * diagnostics. enterContext pushes a new context onto that thread's deque and runs the body. On a
 * Throwable it records it under "exception" and either passes it to the handler or logs the
 * context, serialized through JSONSerializable. The throwable is not rethrown. set writes to the
 * innermost context of the current thread, so nested calls record into the deepest one.
 */
package com.belbeza.gs.plugin.storekit;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.json.JSONSerializable;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Keeps a stack of named contexts per thread. A failure without a handler is logged with the
 * values of its context and swallowed; after disable() values are no longer recorded.
 */
public class AnalyticsProbe implements IAnalyticsProbe {

    private final IPluginContext pluginContext;
    /**
     * Each thread gets its own deque. A value set on a thread that has no open context is dropped.
     */
    private final ThreadLocal<Deque<ProbeContext>> contexts = ThreadLocal.withInitial(ArrayDeque::new);
    private volatile boolean disabled;

    public AnalyticsProbe(IPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    /** Seconds since the epoch. */
    public static double currentTime() {
        return System.currentTimeMillis() / 1000.0;
    }

    @Override
    public void enterContext(String name, Runnable body) {
        enterContext(name, body, null);
    }

    @Override
    public void enterContext(String name, Runnable body, Consumer<Throwable> onFailure) {
        ProbeContext context = new ProbeContext(name);
        contexts.get().push(context);
        try {
            body.run();
        } catch (Throwable t) {
            set("exception", t);
            if (onFailure != null) {
                onFailure.accept(t);
            } else {
                pluginContext.log(new PluginLog(PluginLog.LogSeverity.ERROR, "Unhandled exception in " + name, context, t));
            }
        } finally {
            // This runs whether or not the body threw, so no context outlives its call. remove
            // drops this exact object, since ProbeContext keeps Object's identity-based equals.
            contexts.get().remove(context);
        }
    }

    @Override
    public void set(String key, Object value) {
        ProbeContext context = contexts.get().peek();
        if (!disabled && context != null) {
            // String.valueOf turns null into "null" and any other object into its toString, so the
            // map holds only strings.
            context.values.put(key, String.valueOf(value));
        }
    }

    @Override
    public void disable() {
        disabled = true;
    }

    private static class ProbeContext extends JSONSerializable {
        private final String context;
        private final Map<String, String> values = new LinkedHashMap<>();

        ProbeContext(String context) {
            this.context = context;
        }
    }
}
