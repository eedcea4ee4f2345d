/*
 * Turns a non-2xx response into a failure for the caller's callback. The message joins a decoded
 * prefix, the status code, a decoded separator and the server's message, in that order. It runs as
 * a posted task, so the callback is called through TaskRunner and not inside the response handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

final class ActivityTrackerStatusFailureTask extends SafeRunnable {
    /**
     * The code and message are kept as the response listener passed them, not read again from the
     * event.
     */
    private int code;
    private TrackingEvent event;
    private String message;
    private ActivityTrackerSendResponseListener outer;
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        key2 = '\u7a1f';
        key1 = '\u5c4b';
        key3 = '\uf789';
        key0 = '\u1571';
    }

    ActivityTrackerStatusFailureTask(ActivityTrackerSendResponseListener outer, TrackingEvent trackingEvent, int i, String str) {
        this.outer = outer;
        this.event = trackingEvent;
        this.code = i;
        this.message = str;
    }

    @Override
    public final void execute() {
        // For example, code 500 with message "error" gives the prefix, then "500", then the
        // separator, then "error". A null message shows up as "null" through string concatenation.
        this.outer.sendListener.callback.onFailure(this.event, decrypt("",
                51 + View.MeasureSpec.getSize(0)).intern() + this.code
                + decrypt("", 1 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern() + this.message);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        // Each pair is decoded in place in a two-char block and then copied into the output.
        synchronized (TeaStringCipher.lock) {
            char[] output = new char[input.length];
            TeaStringCipher.index = 0;
            char[] block = new char[2];
            while (TeaStringCipher.index < input.length) {
                block[0] = input[TeaStringCipher.index];
                block[1] = input[TeaStringCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    sum -= 40503;
                }
                output[TeaStringCipher.index] = block[0];
                output[TeaStringCipher.index + 1] = block[1];
                TeaStringCipher.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }
}
