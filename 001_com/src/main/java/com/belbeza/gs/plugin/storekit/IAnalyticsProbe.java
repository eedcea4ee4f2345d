package com.belbeza.gs.plugin.storekit;

import java.util.function.Consumer;

/**
 * Diagnostics recorder for the billing flow. Values set inside a named context travel with the
 * failure that ends it.
 */
public interface IAnalyticsProbe {

    void enterContext(String name, Runnable body);

    void enterContext(String name, Runnable body, Consumer<Throwable> onFailure);

    void set(String key, Object value);

    void disable();
}
