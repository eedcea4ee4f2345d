/*
 * Records one touch off the UI thread. It rounds the event's raw screen coordinates, and when
 * DeviceExtras.contains accepts the point it stores a timestamped TouchPoint on the tracker;
 * otherwise it logs the coordinates. Any failure goes to ErrorReporter instead of escaping the
 * task. The static table and decryptText build the log and report texts from int parameter arrays.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

final class RawTouchTask extends SafeRunnable {
    private TouchTracker tracker;
    private MotionEvent event;
    /**
     * Shared source that decryptText copies a slice from; it is only read.
     */
    private static char[] decodeTable;

    static {
        decodeTable = new char[]{};
    }

    RawTouchTask(TouchTracker tracker, MotionEvent event) {
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public final void execute() {
        try {
            // Raw coordinates are relative to the screen, not to the touched view, so touches from
            // different views land in one coordinate space; Math.round turns 120.6 into 121.
            int x = Math.round(this.event.getRawX());
            int y = Math.round(this.event.getRawY());
            // A point this check rejects is not stored, so the tracker keeps whatever last touch
            // it already had.
            if (DeviceExtras.contains(x, y)) {
                // Two clock readings from MiscUtils travel with the point, taken when this task
                // runs rather than when the touch happened.
                TouchPoint touch = new TouchPoint(x, y,
                        MiscUtils.currentTimeMillis(), MiscUtils.elapsedRealtimeMillis());
                this.tracker.setLastTouch(touch);
            } else {
                Logger.log(decryptText("", true,
                        new int[]{}).intern(), (new StringBuilder(decryptText("", true, new int[]{}).intern())).append(x).append(decryptText("", true, new int[]{}).intern()).append(y).append(decryptText("", true, new int[]{}).intern()).toString());
            }

        } catch (Throwable exception) {
            // Catching Throwable here includes a null event or tracker, so nothing propagates into
            // the TaskRunner thread.
            ErrorReporter.report(decryptText("", true, new int[]{}).intern(), decryptText("", false, new int[]{}).intern(), exception, false);
        }

    }

    /**
     * Builds the text in up to four steps: copy params[1] chars from params[0] in the table, run a
     * running transform over them when data is non-null, rotate left by params[3], reverse when
     * asked, then subtract params[2] from each char when that is positive.
     */
    private static String decryptText(String data, boolean reverse, int[] params) {
        try {
            byte[] bytes = null;
            if (data != null) {
                bytes = data.getBytes("");
            }

            // The loop counter is the shared static DecodeState2.index, so the lock keeps two
            // threads from advancing each other's loops.
            synchronized (DecodeState2.lock) {
                int position = params[0];
                int length = params[1];
                int index = params[2];
                int t = params[3];

                char[] source = decodeTable;
                char[] output = new char[length];
                System.arraycopy(source, position, output, 0, length);

                if (bytes != null) {
                    char[] temp = new char[length];
                    char prev = 0;
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        if (bytes[DecodeState2.index] == 1) {
                            // Each result is twice the copied char plus the byte's 1 flag, minus
                            // the previous result; with char 5, flag 1 and previous 3 it gives 10
                            // + 1 - 3 = 8, so the steps must run in order.
                            temp[DecodeState2.index] = (char) ((output[DecodeState2.index] << 1) + 1 - prev);
                        } else {
                            temp[DecodeState2.index] = (char) ((output[DecodeState2.index] << 1) - prev);
                        }
                        prev = temp[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    output = temp;
                }

                // Rotates left by t: with length 5 and t 2, the snapshot "abcde" puts "ab" at
                // positions 3 and 4 and "cde" at 0 to 2, giving "cdeab".
                if (t > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(output, 0, tmp, 0, length);
                    System.arraycopy(tmp, 0, output, length - t, t);
                    System.arraycopy(tmp, t, output, 0, length - t);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = output[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    output = reversed;
                }

                if (index > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        output[DecodeState2.index] = (char) (output[DecodeState2.index] - params[2]);
                        DecodeState2.index++;
                    }
                }

                return new String(output);
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions such as the one from getBytes leave this method without a
            // throws clause.
            throw rethrow(undeclared);
        }

    }

    /**
     * The unchecked cast to the inferred T makes any Throwable throwable from a method that
     * declares none; it never returns, and the return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
