/*
 * Runs the tracker's check after the schedule callback posts this task on the tracker's handler.
 * Any Throwable from the check is logged as an error and leads to a retry through scheduleRetry,
 * so one failing check does not end the checking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;

final class ActivityTrackerPerformCheckTask extends SafeRunnable {
    /**
     * Supplies the tracker that the check and any retry run against.
     */
    private ActivityTrackerScheduleCheckCallback parent;
    private static long cipherKey;

    static {
        cipherKey = -8269769314904331348L;
    }

    ActivityTrackerPerformCheckTask(ActivityTrackerScheduleCheckCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        try {
            ActivityTracker.performCheck(this.parent.tracker);
        } catch (Throwable th) {
            String tag = decrypt("",
                    TextUtils.getOffsetBefore("", 0)).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.error(tag, decrypt("",
                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern(), th);
            ActivityTracker.scheduleRetry(this.parent.tracker);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (XorStringCipher.lock) {
            char[] decoded = XorStringCipher.decode(cipherKey, input, length);
            // The first four decoded chars act as a key. Each later char is XORed with one of
            // them, chosen by index modulo 4, and with its offset times cipherKey. Those four
            // chars are left out of the result.
            XorStringCipher.index = 4;
            while (XorStringCipher.index < decoded.length) {
                XorStringCipher.offset = XorStringCipher.index - 4;
                decoded[XorStringCipher.index] = (char) (int) (decoded[XorStringCipher.index]
                        ^ decoded[XorStringCipher.index % 4] ^ XorStringCipher.offset * cipherKey);
                XorStringCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
