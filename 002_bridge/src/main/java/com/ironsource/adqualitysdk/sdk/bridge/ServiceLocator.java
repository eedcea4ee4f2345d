package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Keeps the application context for the SDK's collectors. Also holds the two network descriptors
 * CheckRegistry lists under one key; their network and data are hidden (see DefaultNetworkInfo).
 */
final class ServiceLocator {
    private static Context appContext;

    ServiceLocator(Context context) {
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }

    static final class Primary extends DefaultNetworkInfo {
    }

    static final class Secondary extends DefaultNetworkInfo {
    }
}
