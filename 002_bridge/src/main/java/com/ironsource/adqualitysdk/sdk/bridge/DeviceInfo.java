/*
 * Holds per-device settings as mutable fields with getters and setters: a user id, a token,
 * enabled and paid flags, a label, a device id type, a map of string extras, and a flagged marker
 * that can only be set. Each instance's token starts as a string produced by decodeValue. Only the
 * token accessors are synchronized, and no other field has any locking. decodeValue builds a
 * char-wise key stream from four-char key and state arrays under a lock shared by every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class DeviceInfo {
    private String userId = "";

    /**
     * Runs once per instance, and the result is interned so equal tokens share one String.
     */
    private String token = decodeValue((char) 0, "", "\0\0\0\0", -1377182404, "").intern();
    private boolean enabled = true;
    private String label = "";
    private boolean paid = false;
    /**
     * Stays null until setDeviceIdType is called.
     */
    private ISAdQualityDeviceIdType deviceIdType;
    /**
     * getExtras returns this same map, so callers' changes show up here, and setExtras replaces
     * the reference with whatever it is given.
     */
    private Map<String, String> extras = new HashMap<>();
    private boolean flagged = false;

    public final String getUserId() {
        return userId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Synchronized on this instance so token reads and writes from different threads see each
     * other.
     */
    public final synchronized String getToken() {
        return token;
    }

    public final synchronized void setToken(String token) {
        this.token = token;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean isPaid() {
        return paid;
    }

    public final void setPaid(boolean paid) {
        this.paid = paid;
    }

    public final ISAdQualityDeviceIdType getDeviceIdType() {
        return deviceIdType;
    }

    public final void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        this.deviceIdType = deviceIdType;
    }

    public final Map<String, String> getExtras() {
        return extras;
    }

    public final void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * No method clears flagged, so once set it stays true for the life of the object.
     */
    public final void markFlagged() {
        flagged = true;
    }

    //region String Decryption
    private final static long maskLong = 0L;
    private final static int maskInt = 0;
    /**
     * All three masks are XORed into every output char together with the key stream.
     */
    private final static char maskChar = 12649;

    // Decodes an embedded string with a key stream derived from the key and state chars.
    private static String decodeValue(final char keyMask, final String encrypted, final String state, final int stateOffset, final String key) {
        Object keyObj = key;
        if (keyObj != null) {
            keyObj = ((String) keyObj).toCharArray();
        }
        final char[] keyChars = (char[]) keyObj;
        Object stateObj = state;
        if (stateObj != null) {
            stateObj = ((String) stateObj).toCharArray();
        }
        final char[] stateChars = (char[]) stateObj;
        Object encryptedObj = encrypted;
        if (encryptedObj != null) {
            encryptedObj = ((String) encryptedObj).toCharArray();
        }
        final char[] encryptedChars = (char[]) encryptedObj;
        // The lock guards the index and value in StreamCipherState, which every call reuses, so
        // concurrent decodes cannot interleave.
        synchronized (StreamCipherState.lock) {
            // Cloning keeps the input arrays unchanged, because the loop writes into both streams.
            final char[] keyStream = keyChars.clone();
            final char[] stateStream = stateChars.clone();
            keyStream[0] ^= keyMask;
            // Both arrays are read modulo 4, so the key and state strings need at least four
            // chars.
            stateStream[2] += (char) stateOffset;
            final char[] result = new char[encryptedChars.length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < encryptedChars.length) {
                // At index 0, stateIndex is 2 and slot is 3; at index 1 they are 3 and 0. Each
                // step rewrites the slot just before the next one that is read.
                final int stateIndex = (StreamCipherState.index + 2) % 4;
                final int slot = (StreamCipherState.index + 3) % 4;
                StreamCipherState.value = (char) ((keyStream[StreamCipherState.index % 4] * '\u7fce' + stateStream[stateIndex]) % 65535);
                // The product modulo 65535 becomes the new key char, and the quotient carries into
                // the state slot for later steps.
                stateStream[slot] = (char) ((keyStream[slot] * '\u7fce' + stateStream[stateIndex]) / 65535);
                keyStream[slot] = StreamCipherState.value;
                // Output length equals input length, so an empty input yields an empty string.
                result[StreamCipherState.index] = (char) (encryptedChars[StreamCipherState.index] ^ (keyStream[slot] ^ maskLong ^ maskInt ^ maskChar));
                ++StreamCipherState.index;
            }
            return new String(result);
        }
    }
    //endregion
}
