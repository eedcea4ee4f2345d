package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Keeps the application context for the SDK's collectors.
 */
final class ServiceLocator {
    private static Context appContext;

    ServiceLocator(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }
}
