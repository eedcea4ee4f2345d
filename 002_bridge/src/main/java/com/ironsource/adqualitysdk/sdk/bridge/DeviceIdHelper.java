/*
 * Supplies a per-install identifier. getDeviceId reads a value from the system secure settings;
 * when that returns null it falls back to a random UUID that getOrCreateUuid creates once and
 * keeps in private shared preferences. Every setting name, preference name and log text is held as
 * an int array and turned into a string by decodeString, which runs a 16-round block transform
 * over keyTable under a shared lock. The two static counters are advanced by each method in turn
 * and are only tested for parity; those tests do not change what getDeviceId or getOrCreateUuid
 * return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.util.UUID;

public final class DeviceIdHelper {
    /**
     * Each method writes one of these counters as the other counter plus a constant, modulo 128,
     * so after its first update each holds 0 to 127; they are read only to take their parity.
     */
    private static int sequence = 0;
    private static int step = 1;
    /**
     * Eighteen round masks for decodeString: entries 0 to 15 are used once per round, and entries
     * 16 and 17 in the final xor step. decodeString works on a clone, so it never changes this
     * array.
     */
    private static int[] keyTable = new int[]{956215944, 1622179367, -51954536, 1683080278, 408418381, 1916222375, -1160716177, 919873212, 35543300, 476483408, -619025293, -1326906486, -446462822, 564516742, 1120994902, 1649879741, 1496975923, -934454926};

    /**
     * Forwards the request id and marker to Logger.log; the branch taken depends on the parity of
     * step + 63, and both branches make that same call.
     */
    public static void logEvent(String pReqId, String pMarker) {
        int localObject = step + 63;
        sequence = localObject % 128;
        switch (localObject % 2 != 0 ? 93 : 1) {
            case 1:
                Logger.log(pReqId, pMarker);
                break;
            default:
                Logger.log(pReqId, pMarker);
                try {
                    int quotient = 18 / 0;
                } catch (Throwable t) {
                    throw t;
                }
        }
    }

    /**
     * Forwards to Logger.warn; the counter updates around the call do not affect it.
     */
    private static void logWarning(String pTag, String pMessage) {
        int localObject = step + 95;
        sequence = localObject % 128;
        if (localObject % 2 == 0) {
        }

        Logger.warn(pTag, pMessage);
        int localObj = step + 93;
        sequence = localObj % 128;
        if (localObj % 2 != 0) {
        }

    }

    /**
     * Returns the secure-settings value whenever it is non-null, even if it is empty; only null
     * leads to the warning and the UUID fallback, so callers can get an empty string back.
     */
    public static String getDeviceId(Context pContext) {
        int localContext = step + 63;
        sequence = localContext % 128;
        if (localContext % 2 != 0) {
        }

        // The setting name is decoded and interned before the lookup; the second decodeString
        // argument sets how many decoded chars make up the name.
        String localRef = Settings.Secure.getString(pContext.getApplicationContext().getContentResolver(), decodeString(new int[]{280007090, -1611704805, -1820345961, -474534667, 1272091607, 1792422978}, 9 - MotionEvent.axisFromString("")).intern());
        String localRef2;
        switch (localRef == null ? 43 : 21) {
            case 21:
                localRef2 = localRef;
                break;
            default:
                logWarning(decodeString(new int[]{702521189, -1260396170, 110564540, -1437888834, 568207671, 2136698042, 490430579, 2075315318, 461546174, 1323193015, -1902067831, -338037686, 2012681107, -415913181, -1784279743, -1509447960, 1254849543, 1932276574}, 33 + Drawable.resolveOpacity(0, 0)).intern(), decodeString(new int[]{1022432343, 973687471, 560380532, -1109679664, 1637723691, -1020584888, -2132117209, -353667272, -35579767, -66194505, 373256470, -1074313983, 1366574648, -137691662, -1336551061, -766983040, 745017125, 1459746835, -248794018, -23680959, 1160051318, -64412414, -1192829641, 1273959665}, 45 - TextUtils.indexOf("", '0', 0, 0)).intern());
                // The fallback stays the same across calls once it is stored, because
                // getOrCreateUuid reuses the saved UUID.
                localRef2 = getOrCreateUuid(pContext);
                int localContext2 = sequence + 99;
                step = localContext2 % 128;
                if (localContext2 % 2 == 0) {
                }

        }

        return localRef2;
    }

    /**
     * Returns the UUID kept in private preferences (mode 0), creating and saving a random one the
     * first time, or whenever the stored value is null or empty.
     */
    private static String getOrCreateUuid(Context pB) {
        int localActivity = sequence + 15;
        step = localActivity % 128;
        if (localActivity % 2 == 0) {
        }

        SharedPreferences localSharedPreferences = pB.getSharedPreferences(decodeString(new int[]{1009042085, -940997708, 289429951, -997247850, -1730210138, 806613940}, 11 + Color.blue(0)).intern(), 0);
        String preNicMacRef;
        String nicMacRef;
        preNicMacRef = localSharedPreferences.getString(decodeString(new int[]{277564576, -2105023728, -785953969, -2099387072, 1034023355, 418462545, 1777337018, -1438712912, 1272091607, 1792422978}, 18 - (KeyEvent.getMaxKeyCode() >> 16)).intern(), null);
        // TextUtils.isEmpty treats null and "" alike, so both lead to a fresh UUID.
        switch (TextUtils.isEmpty(preNicMacRef) ? 99 : 4) {
            case 4:
                nicMacRef = preNicMacRef;
                break;
            default:
                int localResponse = sequence + 103;
                step = localResponse % 128;
                if (localResponse % 2 == 0) {
                }

                nicMacRef = UUID.randomUUID().toString();
                // Written with the same encoded key array that the read uses. commit() blocks
                // until the write finishes, so the next call finds the value; its boolean result
                // is not checked.
                localSharedPreferences.edit().putString(decodeString(new int[]{277564576, -2105023728, -785953969, -2099387072, 1034023355, 418462545, 1777337018, -1438712912, 1272091607, 1792422978}, 18 + KeyEvent.keyCodeFromString("")).intern(), nicMacRef).commit();
        }

        int localSharedPreferences2 = sequence + 59;
        step = localSharedPreferences2 % 128;
        if (localSharedPreferences2 % 2 == 0) {
            return nicMacRef;
        }

        return nicMacRef;
    }

    // Decodes a string packed as pairs of ints, keeping the first pLen chars
    private static String decodeString(int[] pInArray, int pLen) {
        // The working values live in static fields of DecodeKeys. Without this lock, concurrent
        // decodes would overwrite each other's state.
        Object lockObj = DecodeKeys.lock;
        synchronized (lockObj) {
            char[] chars = new char[4];
            // Each pair of ints yields four chars, so the buffer is twice the input length and
            // pLen must not exceed it. For six ints this is 12 chars: the pairs at seedA 0, 2 and
            // 4 fill chars 0-3, 4-7 and 8-11.
            char[] modChars = new char[pInArray.length << 1];
            // Cloned because reverse is applied to this array twice per block, which leaves the
            // shared keyTable as declared.
            int[] masks = (int[]) keyTable.clone();
            DecodeKeys.seedA = 0;

            // Each pass reads pInArray[seedA + 1], so the input length must be even.
            while (DecodeKeys.seedA < pInArray.length) {
                // Splitting each int into its high and low 16-bit chars and rejoining them just
                // below rebuilds the same two ints as the block halves.
                chars[0] = (char) (pInArray[DecodeKeys.seedA] >> 16);
                chars[1] = (char) pInArray[DecodeKeys.seedA];
                chars[2] = (char) (pInArray[DecodeKeys.seedA + 1] >> 16);
                chars[3] = (char) pInArray[DecodeKeys.seedA + 1];
                DecodeKeys.seedB = (chars[0] << 16) + chars[1];
                DecodeKeys.seedC = (chars[2] << 16) + chars[3];
                DecodeKeys.reverse(masks);

                // Sixteen rounds: xor the left half with the round mask, xor the right half with
                // lookupMix of the left half, then swap the halves.
                for (int i = 0; i < 16; ++i) {
                    DecodeKeys.seedB ^= masks[i];
                    DecodeKeys.seedC ^= DecodeKeys.lookupMix(DecodeKeys.seedB);
                    int swapTemp = DecodeKeys.seedB;
                    DecodeKeys.seedB = DecodeKeys.seedC;
                    DecodeKeys.seedC = swapTemp;
                }

                // Undoes the swap from the last round before the final xor with masks 16 and 17.
                int swapTemp = DecodeKeys.seedB;
                DecodeKeys.seedB = DecodeKeys.seedC;
                DecodeKeys.seedC = swapTemp;
                DecodeKeys.seedC ^= masks[16];
                DecodeKeys.seedB ^= masks[17];
                int[] tempBlock = new int[]{DecodeKeys.seedB, DecodeKeys.seedC};
                // Unsigned shift, so the high half is taken without sign extension; the char cast
                // keeps only 16 bits either way.
                chars[0] = (char) (DecodeKeys.seedB >>> 16);
                chars[1] = (char) DecodeKeys.seedB;
                chars[2] = (char) (DecodeKeys.seedC >>> 16);
                chars[3] = (char) DecodeKeys.seedC;
                DecodeKeys.reverse(masks);
                modChars[DecodeKeys.seedA << 1] = chars[0];
                modChars[(DecodeKeys.seedA << 1) + 1] = chars[1];
                modChars[(DecodeKeys.seedA << 1) + 2] = chars[2];
                modChars[(DecodeKeys.seedA << 1) + 3] = chars[3];
                DecodeKeys.seedA = DecodeKeys.seedA + 2;
            }

            // Throws if pLen exceeds the buffer; a shorter pLen drops the trailing chars.
            return new String(modChars, 0, pLen);
        }
    }
}
