/*
 * Turns an ISAdQualitySegment into a JSONObject and passes it to an ActivityTracker through
 * sendEvent, under an event name decoded at call time. toJson starts from the segment's custom
 * data. It adds each standard attribute only when the attribute differs from its unset marker:
 * empty for strings, -1 for the numbers, null for the paying flag and 0 for the creation date. The
 * keys and the event name come from decryptString, a sixteen-round routine over two-char blocks
 * whose result is cut to a given length.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentReporter {

    /**
     * Receives every segment sent by this reporter and is not checked for null.
     */
    private final ActivityTracker sender;

    public SegmentReporter(ActivityTracker sender) {
        this.sender = sender;
    }

    public final void sendSegment(ISAdQualitySegment segment) {
        // The segment is converted again on every call, with nothing cached between sends.
        sender.sendEvent(decryptString("", 11).intern(), toJson(segment));
    }

    private static JSONObject toJson(ISAdQualitySegment segment) {
        // Standard keys added below replace any custom entry that has the same name.
        JSONObject json = new JSONObject(segment.getCustomData());

        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                json.put(decryptString("", 4).intern(), segment.getName());
            }
            if (segment.getAge() != -1) {
                json.put(decryptString("", 4).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decryptString("", 4).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                json.put(decryptString("", 4).intern(), segment.getLevel());
            }
            if (segment.getIsPaying() != null) {
                // The paying flag is a holder read with get(), and a null holder means the flag is
                // unset.
                json.put(decryptString("", 4).intern(), segment.getIsPaying().get());
            }
            if (segment.getInAppPurchasesTotal() != -1) {
                json.put(decryptString("", 5).intern(), segment.getInAppPurchasesTotal());
            }
            if (segment.getUserCreationDate() != 0) {
                json.put(decryptString("", 4).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException ignore) {}

        return json;
    }
    //region String Decryption
    private final static char keyA = 48284;
    private final static char keyB = 64498;
    private final static char keyC = 60101;
    private final static char keyD = 62373;

    // Decodes an embedded string in two-char blocks; the result is cut to the given length.
    private static String decryptString(final String encryptedString, final int length) {
        Object chars = encryptedString;
        if (chars != null) {
            chars = ((String) chars).toCharArray();
        }
        final char[] encrypted = (char[]) chars;
        synchronized (BlockCipherState.lock) {
            final char[] decrypted = new char[encrypted.length];
            BlockCipherState.index = 0;
            final char[] block = new char[2];
            // The loop reads pairs, so the input must have an even length.
            while (BlockCipherState.index < encrypted.length) {
                block[0] = encrypted[BlockCipherState.index];
                block[1] = encrypted[BlockCipherState.index + 1];
                // The sum restarts at the same value for every block and drops by a fixed step
                // each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyA ^ (block[0] >>> 5) + keyC;
                    // The first char is updated from the already updated second, so the two lines
                    // cannot swap order.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyB;
                    sum -= 40503;
                }
                decrypted[BlockCipherState.index] = block[0];
                decrypted[BlockCipherState.index + 1] = block[1];
                BlockCipherState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            // For example, length 4 from six decoded chars drops the last two.
            return new String(decrypted, 0, length);
        }
    }
    //endregion
}
