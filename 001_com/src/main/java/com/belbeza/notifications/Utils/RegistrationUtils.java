package com.belbeza.notifications.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.belbeza.utils.LoggingUtils;

/**
 * Stores registration IDs per prefKey in the "Belbeza.Registration" preferences. All keys share
 * one app version entry.
 */
public class RegistrationUtils
{
    /**
     * Property for registration "app version"
     * used  when storing registration
     * id in shared preferences
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Gets the stored registration ID.
     *
     * @return registration ID, or null if none is stored or the app version changed.
     */
    public static String getRegistrationId(final Context context, final String prefKey)
    {
        String registrationId;

        SharedPreferences prefs = getRegistrationPreferences(context);
        registrationId = prefs.getString(prefKey, null);

        if(registrationId == null)
        {
            return null;
        }

        LoggingUtils.debug("RegistrationId found");

        // MIN_VALUE marks that no version was stored, and the ID is then returned as is. A stored
        // versionCode that differs from the current one discards the ID. For example, an ID saved
        // on version 5 is dropped on version 6.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = getAppVersion(context);
        if(registeredVersion != Integer.MIN_VALUE && registeredVersion != currentVersion)
        {
            // delete registrationId, forcing re-check next time!
            setRegistrationId(context, null, prefKey);
            return null;
        }

        return registrationId;
    }


    /**
     * Stores the registration ID and the app versionCode in the
     * application shared preferences, or removes the ID when it is null.
     */
    public static void setRegistrationId(final Context context, String
            registrationId, final String prefKey)
    {
        SharedPreferences prefs = getRegistrationPreferences(context);
        int currentVersion = getAppVersion(context);

        // The version written is the shared entry, so saving any key stamps all keys with the
        // current versionCode.
        LoggingUtils.debug("Saving regId on app version " + currentVersion);

        SharedPreferences.Editor editor = prefs.edit();
        if(registrationId == null)
        {
            // Only the ID is removed. The shared version entry stays.
            editor.remove(prefKey);
        }
        else
        {
            editor.putString(prefKey, registrationId);
            editor.putInt(PROPERTY_APP_VERSION, currentVersion);
        }
        // apply() writes to disk in the background, but the in-memory preferences change at once,
        // so a following read sees the new value.
        editor.apply();
    }

    private static int getAppVersion(final Context context)
    {
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        }
        catch(PackageManager.NameNotFoundException e)
        {
            // A missing package surfaces as an unchecked exception, not a null version.
            throw new RuntimeException("Coult not get package name: " + e);
        }
    }

    private static SharedPreferences getRegistrationPreferences(final Context context)
    {
        return context.getSharedPreferences("Belbeza.Registration", Context.MODE_PRIVATE);
    }
}
