/*
 * Thin wrappers over the support library's permission checks for a given activity.
 */
package com.belbeza.gsma.permission;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Checks of runtime permissions; the requests go through {@link RuntimePermissionsActivity}. */
public class RuntimePermissions {

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an int, not a boolean.
     */
    public static int hasPlatformPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
