/*
 * Extends AdapterBase with a dispatcher whose only data-producing method, getSdkVersion, builds
 * its string at call time. It computes arguments from fixed constants and Android
 * ViewConfiguration, KeyEvent and TextUtils results, then calls decodeString, which reads the
 * static table while holding GlobalState.sharedLock. The other overrides return constants or a new
 * empty map. Each of the four overrides also advances the static counters counterA and counterB
 * without locking; both start at 0 and 1 and are reduced modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatcher with no handlers: the map is empty, resolveClass gives null and isEnabled gives true;
 * only getSdkVersion yields data.
 */
public final class NamedDispatcher extends AdapterBase {
    /**
     * Added to the caller's index to locate both the optional length entry and the start of the
     * backward walk through the table.
     */
    private static int indexOffset;
    private static int lengthOffset;
    /**
     * Added to firstChar to produce the first output char; every later char is derived from the
     * one before it.
     */
    private static int charOffset;
    /**
     * Table read backward by decodeString; encodedShorts is read instead only when this field is
     * null.
     */
    private static byte[] encodedBytes;
    private static short[] encodedShorts;
    private static int counterA = 0;
    private static int counterB = 1;

    static {
        indexOffset = -1169119953;
        lengthOffset = 12;
        charOffset = 1599440926;
        encodedBytes = new byte[]{-5, -15, -17, 124, -121, -11, 127};
    }

    /**
     * Ctor
     * @param codeName code name
     */
    public NamedDispatcher(String codeName) {
        super(codeName);
    }

    /**
     * Returns the decoded key
     * @return decoded key
     */
    @Override
    public final String getSdkVersion() {
        int i1 = counterA + 5;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {}
        // The arguments mix fixed constants with Android runtime values. The final length term
        // adds the sign of the zoom controls timeout (-1, 0 or 1) to -14, and decodeString then
        // adds lengthOffset.
        short offset = (short) (-60 + (ViewConfiguration.getTouchSlop() >> 8));
        int index = 1169119953 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        int firstChar = -1599440857 + KeyEvent.normalizeMetaState(0);
        byte key = (byte) (73 - TextUtils.lastIndexOf("", '0', 0));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The decoded text is interned, so calls that produce equal content return the same String
        // instance.
        String result = decodeString(offset, index, firstChar, key, -14 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))
                .intern();
        int i4 = counterB + 115;
        counterA = i4 % 128;
        switch (i4 % 2 != 0 ? 94 : 96) {
            case 96:
                return result;
            default:
                try {
                    int i5 = 11 / 0;
                    return result;
                } catch (Throwable th) {
                    throw th;
                }
        }
    }

    /**
     * Resolve class
     * @param name class' name
     * @return always null
     */
    @Override
    final Class resolveClass(String name) {
        int i1 = counterA + 125;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {}
        int i2 = counterA + 79;
        counterB = i2 % 128;
        if (i2 % 2 == 0) {}
        return null;
    }

    /**
     * Get map of handlers
     * @return map of handlers
     */
    @Override
    final Map<String, CallHandler> getHandlers() {
        // A new HashMap is built on every call, so each caller gets its own empty, mutable map
        // that shares no state with this dispatcher.
        HashMap<String, CallHandler> map = new HashMap<>();
        int i1 = counterA + 49;
        counterB = i1 % 128;
        switch (i1 % 2 == 0 ? 1 : 0) {
            case 1:
                try {
                    ((NamedDispatcher) null).superHashCode();
                    return map;
                } catch (Throwable th) {
                    throw th;
                }
            default:
                return map;
        }
    }

    /**
     * Return true if handlers are enabled
     * @return true if handlers are enabled
     */
    @Override
    public final boolean isEnabled() {
        int i1 = counterA + 105;
        counterB = i1 % 128;
        if (i1 % 2 == 0) {}
        int i2 = counterB + 31;
        counterA = i2 % 128;
        if (i2 % 2 != 0) {}
        return true;
    }

    // Decodes a string from the encoded table, walking it backwards from the computed index.
    private static String decodeString(short offset, int index, int firstChar, byte key, int length) {
        String result;
        // The lock is required because the loop uses GlobalState static fields as its working
        // variables; two decodes running at once would overwrite each other's table position and
        // previous char.
        synchronized (GlobalState.sharedLock) {
            StringBuilder sb = new StringBuilder();
            // If length + lengthOffset equals -1, the count is read from the table entry at index
            // + indexOffset plus lengthOffset instead. Otherwise, any count of 0 or below yields
            // an empty string.
            int count = length + lengthOffset;
            boolean readLength = count == -1;
            if (readLength) {
                if (encodedBytes != null) {
                    count = (byte) (encodedBytes[index + indexOffset] + lengthOffset);
                } else {
                    count = (short) (encodedShorts[index + indexOffset] + lengthOffset);
                }
            }
            if (count > 0) {
                // The walk starts at the last entry it needs. For example, with count 3 and base =
                // index + indexOffset, it reads base+1 and then base. When the length came from
                // the table, the extra 1 shifts the walk to base+2 and base+1, which skips the
                // length entry at base.
                GlobalState.sharedCounter = index + count - 2 + indexOffset + (readLength ? 1 : 0);
                GlobalState.sharedByte = key;
                GlobalState.sharedCharA = (char) (firstChar + charOffset);
                sb.append(GlobalState.sharedCharA);
                GlobalState.sharedCharB = GlobalState.sharedCharA;
                GlobalState.sharedIndex = 1;
                while (GlobalState.sharedIndex < count) {
                    if (encodedBytes != null) {
                        byte b = encodedBytes[GlobalState.sharedCounter--];
                        // Each entry plus offset is truncated to a byte, XORed with key and added
                        // to the previous char; the char cast wraps the sum modulo 65536.
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((byte) (b + offset) ^ GlobalState.sharedByte));
                    } else {
                        short s = encodedShorts[GlobalState.sharedCounter--];
                        GlobalState.sharedCharA = (char) (GlobalState.sharedCharB + ((short) (s + offset) ^ GlobalState.sharedByte));
                    }
                    sb.append(GlobalState.sharedCharA);
                    GlobalState.sharedCharB = GlobalState.sharedCharA;
                    GlobalState.sharedIndex++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
