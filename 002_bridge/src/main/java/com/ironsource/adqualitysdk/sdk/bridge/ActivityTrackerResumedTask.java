/*
 * Runs when an activity resumes. It tells the event tracker about the resume, then sends an event
 * whose payload is the JSON built from the activity's class name. Both names come from decrypt,
 * which shares TeaStringCipher's lock and counters with the other classes that decrypt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;

final class ActivityTrackerResumedTask extends SafeRunnable {
    private Activity activity;
    private ActivityTrackerLifecycleCallbacks outer;
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        key2 = '\u39df';
        key1 = '\u2b43';
        key3 = '\u4dcd';
        key0 = '\u4320';
    }

    ActivityTrackerResumedTask(ActivityTrackerLifecycleCallbacks outer, Activity activity) {
        this.outer = outer;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The event tracker is notified first, so that step has already happened even if building
        // or sending the payload fails afterwards.
        ActivityTracker.getEventTracker(this.outer.tracker).onEvent(decrypt("",
                11 + TextUtils.indexOf("", '0', 0, 0)).intern());
        // buildActivityInfo runs here, on the runner's thread, rather than inside the lifecycle
        // callback.
        this.outer.tracker.sendEvent(decrypt("",
                11 + TextUtils.lastIndexOf("", '0', 0, 0)).intern(), ActivityTrackerLifecycleCallbacks.buildActivityInfo(this.activity));
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        // TeaStringCipher.index is static and shared, so this lock stops two decoders from
        // overwriting each other's position.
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
