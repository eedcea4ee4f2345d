/*
 * Reports a finished load to its listener, passing the event unchanged together with a decoded
 * message prefix followed by the event's status code, or -1 when there is no event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ResultReportTask extends SafeRunnable {

    private static long cipherKeyLong = 0L;

    /**
     * Only cipherKeyInt is non-zero here, so its low 16 bits are XORed into each decoded
     * character.
     */
    private static int cipherKeyInt = 1349740778;

    private static char cipherKeyChar = '\0';

    private TrackingEvent loadResult;

    private ReportListener reportListener;

    ResultReportTask(final TrackingEvent eventToReport, final ReportListener listener) {
        this.loadResult = eventToReport;
        this.reportListener = listener;
    }

    @Override
    public final void execute() throws Exception {
        // -1 marks a missing event; for example a null loadResult yields a message ending in -1.
        int progressStatus = -1;
        if (loadResult != null) {
            progressStatus = loadResult.getStatus().getCode();
        }
        reportListener.report(loadResult,
                decodeString((char) (63102 + (ViewConfiguration.getPressedStateDuration() >> 16)),
                        "", "\0\0\0\0", -226178233 + TextUtils.getOffsetAfter("", 0), "").intern()
                        + progressStatus);
    }

    // Decodes an obfuscated string literal with a keyed character stream.
    private static String decodeString(char seed, String encoded, String secondKey, int increment, String firstKey) {
        char[] firstKeyChars = firstKey != null ? firstKey.toCharArray() : null;
        char[] secondKeyChars = secondKey != null ? secondKey.toCharArray() : null;
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Locked on StreamCipherState.lock so concurrent decodes in other classes do not overwrite
        // the shared index and next fields.
        synchronized (StreamCipherState.lock) {
            char[] firstState = firstKeyChars.clone();
            char[] secondState = secondKeyChars.clone();
            firstState[0] ^= seed;
            // The increment is cut to a char before adding, so only its low 16 bits count.
            secondState[2] += (char) increment;
            int length = encodedChars.length;
            char[] decoded = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int sourceSlot = (StreamCipherState.index + 2) % 4;
                int targetSlot = (StreamCipherState.index + 3) % 4;
                // Each step multiplies a state char by 32718 and adds the carry; the remainder mod
                // 65535 becomes the new state and the quotient the next carry, both stored in the
                // target slot.
                StreamCipherState.next = (char) ((firstState[StreamCipherState.index % 4] * 32718 + secondState[sourceSlot]) % 65535);
                secondState[targetSlot] = (char) ((firstState[targetSlot] * 32718 + secondState[sourceSlot]) / 65535);
                firstState[targetSlot] = StreamCipherState.next;
                decoded[StreamCipherState.index] = (char) (encodedChars[StreamCipherState.index] ^ firstState[targetSlot]
                        ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                StreamCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
