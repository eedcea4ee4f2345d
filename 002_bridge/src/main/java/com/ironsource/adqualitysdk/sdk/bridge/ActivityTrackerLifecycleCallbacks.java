/*
 * Connects activity lifecycle callbacks to the tracker. Each resume or pause is wrapped in a task
 * and handed to TaskRunner.submit, so the tracker's work runs there and not inside the callback.
 * The resumed task calls buildActivityInfo to put the activity's class name into a JSON object,
 * and the paused task flushes the tracker. The decrypt helper turns encoded constants into key and
 * log strings while holding a lock shared with other classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.media.AudioTrack;
import android.util.TypedValue;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityTrackerLifecycleCallbacks implements ActivityCallbacks {
    /**
     * The resumed and paused tasks reach the tracker through this field.
     */
    final ActivityTracker tracker;
    private static char key0;
    private static char key1;
    private static char key2;
    private static char key3;

    static {
        key2 = '\u6ed7';
        key1 = '\u55f3';
        key3 = '\uc00e';
        key0 = '\ubfe6';
    }

    ActivityTrackerLifecycleCallbacks(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        TaskRunner.submit(new ActivityTrackerResumedTask(this, activity));
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskRunner.submit(new ActivityTrackerPausedTask(this, activity));
    }

    static JSONObject buildActivityInfo(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            // The length argument is 7 plus the sign of the minimum volume, so it can only be 6, 7
            // or 8.
            float minVolume = AudioTrack.getMinVolume();
            json.put(decrypt("",
                    7 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(),
                    activity.getClass().getName());
        } catch (JSONException e) {
            // On a JSONException only a warning is logged, and the caller still gets a non-null
            // object without the class name.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String intern = decrypt("",
                    10 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.warn(intern, decrypt("",
                    26 + (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern());
        }
        return json;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String s, int length) {
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        synchronized (TeaStringCipher.lock) {
            char[] output = new char[input.length];
            TeaStringCipher.index = 0;
            char[] block = new char[2];
            // Input must have an even length, because each step reads index and index + 1. Each
            // pair goes through sixteen reverse rounds using the four key chars and a sum lowered
            // by 40503 per round, and the result is then cut to the requested length.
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
