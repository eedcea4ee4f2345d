package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reports each call made on a proxy of WebViewBridge.createProxy to the script, as the event
 * className.method with the call's arguments: at once when inline is set, else on the background
 * thread. The proxy then hands the call on to the object behind it.
 */
final class ProxyInvocationHandler implements ProxyFactory.InvocationListener {
    private final String className;
    private final boolean inline;
    private final EvalState state;

    ProxyInvocationHandler(WebViewBridge bridge, String className, boolean inline, EvalState state) {
        this.className = className;
        this.inline = inline;
        this.state = state;
    }

    @Override
    public void onInvoke(Object proxy, Method method, Object[] args) {
        final String event = className + "." + method.getName();
        final List<Object> list = args == null ? new ArrayList<Object>() : new ArrayList<Object>(Arrays.asList(args));
        if (inline) {
            state.getInterpreter().invoke(event, list);
        } else {
            TaskRunner.submit(new SafeRunnable() {
                @Override
                public final void execute() {
                    state.getInterpreter().invoke(event, list);
                }
            });
        }
    }
}
