/*
 * Wraps one SharedPreferences file opened privately by name. Reads return null or 0 for a missing
 * key, writes go through apply, and getAllValues collects the string entries whose key has a given
 * prefix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/**
 * One SharedPreferences file of the SDK.
 */
public final class PreferenceStore {
    private final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final String getString(String key) {
        return prefs.getString(key, null);
    }

    public final int getInt(String key) {
        // A missing key gives 0, so a stored 0 and an absent key look the same to callers.
        return prefs.getInt(key, 0);
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so
        // callers never see a write failure.
        prefs.edit().putString(key, value).apply();
    }

    public final void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    /**
     * The string values whose keys start with prefix, at most limit of them (all when limit is 0 or less).
     */
    public final AbstractMap<String, String> getAllValues(String prefix, int limit) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Checked before each entry. With limit 2, the loop stops once two strings are kept;
            // which two depends on the map's iteration order.
            if (limit > 0 && result.size() >= limit) {
                break;
            }
            // A null prefix matches every key. Non-string values such as ints are skipped and do
            // not count toward limit.
            if ((prefix == null || entry.getKey().startsWith(prefix)) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
