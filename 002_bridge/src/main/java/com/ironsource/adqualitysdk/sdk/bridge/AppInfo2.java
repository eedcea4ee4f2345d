package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts of the host app: its context, package name, version name and installer.
 */
public final class AppInfo2 {
    private static AppInfo2 instance;
    private final Context context;

    private AppInfo2(Context context) {
        this.context = context;
    }

    public static synchronized AppInfo2 getInstance() {
        if (instance == null) {
            instance = new AppInfo2(ServiceLocator.getContext());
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
