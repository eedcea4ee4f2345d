/*
 * Wraps, as a lazily built singleton, the Context taken from ServiceLocator. The getters read the
 * package name, version name and installer from that Context and its PackageManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts of the host app: its context, package name, version name and installer.
 */
public final class HostAppInfo {
    private static HostAppInfo instance;
    private final Context context;

    private HostAppInfo(Context context) {
        this.context = context;
    }

    /**
     * Synchronized, so concurrent first calls create one instance. The Context is captured then
     * and never replaced.
     */
    public static synchronized HostAppInfo getInstance() {
        if (instance == null) {
            instance = new HostAppInfo(ServiceLocator.getContext());
        }
        return instance;
    }

    public final Context getContext() {
        return context;
    }

    public final String getPackageName() {
        return context.getPackageName();
    }

    public final String getVersionName() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public final String getInstallerId() {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }
}
