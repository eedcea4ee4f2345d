/*
 * Provides static helpers for the storekit plugin. The helpers split a list into fixed-size
 * chunks, list the product ids from a product map, and check whether a Google Play Store package
 * is installed and enabled. The store check records its findings in the analytics probe and the
 * log and never stops the caller.
 */
package com.belbeza.gs.plugin.storekit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.storekit.models.StorekitProductType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Utils {
    public static final String EMPTY_STRING = "";

    /**
     * Makes chunks from consecutive subList views, for example five items with size 2 give ranges
     * [0,2), [2,4) and [4,5); size must be positive, because with 0 the index never advances.
     */
    public static <T> List<List<T>> getPartitions(List<T> list, int size) {
        List<List<T>> partitions = new ArrayList<List<T>>();
        for (int i = 0; i < list.size(); i += size) {
            partitions.add(list.subList(i, Math.min(i + size, list.size())));
        }
        return partitions;
    }

    public static List<String> getSkuListFromProducts(Map<String, StorekitProductType> products) {
        // Copies the key set into a new list, so changing the list does not change the map.
        return new ArrayList<>(products.keySet());
    }

    public static void validateGooglePlayStore(IPluginContext context, IAnalyticsProbe probe) {
        probe.enterContext("validateGooglePlayStore", () -> {
            validateInstallation(context, probe);
        });
    }

    /**
     * Checks both the old and the new store package names, and treats only both missing as a
     * warning. Any exception is logged and its message recorded instead of being thrown.
     */
    private static void validateInstallation(IPluginContext context, IAnalyticsProbe probe) {
        try {
            PackageManager pm = context.getActivity().getPackageManager();
            // Check if Google Play installed
            boolean googleOldPackageFound = isPackageInstalled(pm, "com.google.market");
            probe.set("oldStoreInstalled", googleOldPackageFound);

            // Check if Google Play installed
            boolean googlePackageFound = isPackageInstalled(pm, "com.android.vending");
            probe.set("newStoreInstalled", googlePackageFound);

            if (!googleOldPackageFound && !googlePackageFound) {
                context.log(new PluginLog(PluginLog.LogSeverity.WARN, "No valid Google Play Store installation detected."));
            }

        } catch (Exception ex) {
            context.log(new PluginLog(PluginLog.LogSeverity.WARN, "Error while trying to validate Google Play Store installation."));
            probe.set("storeInstallationException", ex.getMessage());
        }
    }

    /**
     * An installed but disabled package counts as not installed, and a missing applicationInfo
     * also gives false.
     */
    private static boolean isPackageInstalled(PackageManager pm, String packagename) {
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packagename, 0);
            return packageInfo.applicationInfo != null ? packageInfo.applicationInfo.enabled : false;

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
