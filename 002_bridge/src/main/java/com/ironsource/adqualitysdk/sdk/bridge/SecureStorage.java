/*
 * Stores strings in a preference store in encrypted form and reads them back decrypted, using a
 * StringCipher built from the app's package name, the device id from DeviceIdHelper and a
 * namespace. putString encrypts before writing, and getString and getAllValues decrypt after
 * reading. Every public method catches all throwables, so failures come back as 0, null, an empty
 * string, a skipped entry or a silently dropped write instead of as exceptions.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

public final class SecureStorage {
    private Context context;
    private PreferenceStore store;
    private StringCipher cipher;
    private String namespace;

    /**
     * Keeps only the application context. Building the cipher calls getDeviceId, which can read
     * and write shared preferences, so the constructor may do disk I/O.
     */
    public SecureStorage(Context pContext, String pPrefs, String pNamespace) {
        this.context = pContext.getApplicationContext();
        this.namespace = pNamespace;
        this.store = new PreferenceStore(this.context, pPrefs);
        this.cipher = new StringCipher(CipherMode.DEFAULT, this.context.getPackageName(), DeviceIdHelper.getDeviceId(this.context), this.namespace);
    }

    /**
     * Ints are read as stored, without the cipher; any failure returns 0, which cannot be told
     * apart from a stored 0.
     */
    public final int getInt(String pKey) {
        try {
            return this.store.getInt(pKey);
        } catch (Throwable localIntError) {
            return 0;
        }
    }

    /**
     * Leaves out entries whose value is null or empty or whose decryption throws CipherException;
     * the whole call returns null if the fetch or the loop fails.
     */
    public final HashMap<String, String> getAllValues(String pName, int pParam) {
        try {
            AbstractMap localFetch = this.store.getAllValues(pName, pParam);
            HashMap result = new HashMap();
            Iterator localIterator = localFetch.keySet().iterator();

            while (localIterator.hasNext()) {
                String localKey = (String) localIterator.next();
                String localValue;
                if ((localValue = (String) localFetch.get(localKey)) != null && !TextUtils.isEmpty(localValue)) {
                    try {
                        result.put(localKey, this.cipher.decrypt(localValue));
                    } catch (StringCipher.CipherException ignored) {
                    }
                }
            }

            return result;
        } catch (Throwable error) {
            return null;
        }
    }

    /**
     * Returns null if the key is missing or the read fails, an empty stored value unchanged, and
     * an empty string when decryption throws CipherException.
     */
    public final String getString(String pHelper) {
        try {
            String localJson;
            if ((localJson = this.store.getString(pHelper)) != null && !TextUtils.isEmpty(localJson)) {
                try {
                    localJson = this.cipher.decrypt(localJson);
                } catch (StringCipher.CipherException decryptError) {
                    localJson = "";
                }
            }

            return localJson;
        } catch (Throwable localValue) {
            return null;
        }
    }

    public final void remove(String pField) {
        try {
            this.store.remove(pField);
        } catch (Throwable error) {
        }
    }

    /**
     * If encryption or the write fails, nothing is stored and the caller is not told.
     */
    public final void putString(String pKey, String pValue) {
        try {
            String result = this.cipher.encrypt(pValue);
            this.store.putString(pKey, result);
        } catch (Throwable error) {
        }
    }
}
