/*
 * Handles the server's answer to a sent batch. A status from 200 to 299 counts as success: the
 * sent events are logged, each pending record's payload goes into the sent store, and a success
 * task is posted. A 403 posts an access-denied task for every registered access listener while the
 * tracker's lock is held; any other status is logged with its code and message. Every non-2xx
 * status, 403 included, ends in a status failure task, and transport failures post a failure task.
 * All callbacks reach the caller through TaskRunner.post.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

final class ActivityTrackerSendResponseListener implements ResponseListener {
    final ActivityTrackerSendEventListener sendListener;
    private static char[] table;
    private static int offset;
    private static boolean useChars;
    private static boolean useBytes;

    static {
        useChars = true;
        useBytes = true;
        offset = 295;
        table = new char[]{};
    }

    ActivityTrackerSendResponseListener(ActivityTrackerSendEventListener parent) {
        this.sendListener = parent;
    }

    @Override
    public final void onResponse(TrackingEvent event) throws UnsupportedEncodingException {
        int code = event.getStatus().getCode();
        String message = event.getStatus().getMessage();
        boolean success;
        // For example, 204 is a success while 404 and 500 are not; both bounds are inclusive.
        if (code >= HttpURLConnection.HTTP_OK && code <= 299) {
            success = true;
        } else {
            success = false;
        }

        String tag;
        if (success) {
            tag = decrypt(127 + (ViewConfiguration.getPressedStateDuration() >> 16), null, null,
                    "").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Logger.logEvents(tag,
                    decrypt(126 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), null, null,
                    "").intern(), this.sendListener.events);
        } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
            // The listener list is walked while holding the tracker's monitor, and each listener
            // gets its own posted task.
            synchronized (this.sendListener.tracker) {
                for (AccessMonitor.Listener listener : ActivityTracker.getCallbacks(this.sendListener.tracker)) {
                    TaskRunner.post(new ActivityTrackerAccessDeniedTask(listener));
                }
            }
        } else {
            tag = decrypt(127 + (ViewConfiguration.getWindowTouchSlop() >> 8), null, null,
                    "").intern();
            // The info message is a prefix, the status code, a separator and the server message,
            // in that order.
            StringBuilder builder = new StringBuilder();
            String prefix = decrypt(128 + TextUtils.indexOf("", '0', 0, 0), null, null,
                    "").intern();
            Logger.info(tag, builder.append(prefix).append(code)
                    .append(decrypt(127 + KeyEvent.normalizeMetaState(0), null, null, "").intern()).append(message)
                    .toString());
        }

        if (success) {
            // Pending records are copied to the sent store only on success, and before the
            // callback is posted, so the store is already updated when the caller is told.
            for (EventRecord pendingEvent : (List<EventRecord>) this.sendListener.pending) {
                ActivityTracker.getSentEventStore(this.sendListener.tracker).record(pendingEvent.getPayload());
            }

            TaskRunner.post(new ActivityTrackerSendSuccessTask(this, event));
        } else {
            // A 403 also ends up here, after the access listeners have been told.
            TaskRunner.post(new ActivityTrackerStatusFailureTask(this, event, code, message));
        }

    }

    @Override
    public final void onFailure(TrackingEvent event, String message) {
        // Nothing is logged here; the failure goes straight to the caller through TaskRunner.post.
        TaskRunner.post(new ActivityTrackerSendFailureTask(this, event, message));
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(int shift, String chars, int[] codes, String bytes) throws UnsupportedEncodingException {
        byte[] byteInput = bytes != null ? bytes.getBytes("") : null;
        char[] charInput = chars != null ? chars.toCharArray() : null;
        synchronized (TableStringCipher.lock) {
            char[] lookup = table;
            int base = offset;
            // useBytes is checked first, then useChars, then the int codes. Each path reads its
            // input from the end, so the output comes out reversed, and it maps each value through
            // the table at that value plus or minus shift, then subtracts offset.
            if (useBytes) {
                char[] output = new char[TableStringCipher.length = byteInput.length];
                TableStringCipher.index = 0;
                while (TableStringCipher.index < TableStringCipher.length) {
                    output[TableStringCipher.index] = (char) (lookup[byteInput[TableStringCipher.length - 1 - TableStringCipher.index] + shift] - base);
                    TableStringCipher.index++;
                }
                return new String(output);
            }
            if (useChars) {
                char[] output = new char[TableStringCipher.length = charInput.length];
                TableStringCipher.index = 0;
                while (TableStringCipher.index < TableStringCipher.length) {
                    output[TableStringCipher.index] = (char) (lookup[charInput[TableStringCipher.length - 1 - TableStringCipher.index] - shift] - base);
                    TableStringCipher.index++;
                }
                return new String(output);
            }
            char[] output = new char[TableStringCipher.length = codes.length];
            TableStringCipher.index = 0;
            while (TableStringCipher.index < TableStringCipher.length) {
                output[TableStringCipher.index] = (char) (lookup[codes[TableStringCipher.length - 1 - TableStringCipher.index] - shift] - base);
                TableStringCipher.index++;
            }
            return new String(output);
        }
    }

}
