/*
 * Handles a broadcast Intent for an AdController and turns it into one of three posted callbacks:
 * stop-then-disable when a boolean extra is set, enable-and-refresh when AdController.checkReady
 * passes, otherwise disable-then-stop. All text it matches or logs is rebuilt by decodeChars from
 * the static table, and any exception during handling is reported rather than thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class IntentActionHandler extends SafeRunnable {
    private static char[] stringTable = new char[]{};
    private static long seed = 6353179027304573999L;

    /**
     * Package-visible so the posted callbacks can reach the controller through this handler.
     */
    final AdController outer;
    private Intent intent;
    private Context context;

    IntentActionHandler(final AdController outer, final Intent intent, final Context context) {
        super();
        this.outer = outer;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public void execute() {
        try {
            // Only the one expected broadcast action is handled
            if (!intent.getAction().equals(decodeChars((char) 0, 36, 0).intern())) {
                return;
            }
            Logger.log(AdController.getTag(), decodeChars((char) 0, 27, 36).intern());
            if (intent.getBooleanExtra(decodeChars((char) 44419, 14, 63).intern(), false)) {
                Logger.log(AdController.getTag(), decodeChars((char) 8216, 31, 77).intern());
                TaskRunner.post(new DisableAfterCallback(this));
                return;
            }
            // Reached only when the extra is absent or false, so the extra check wins even if the
            // controller is ready.
            if (AdController.checkReady(outer, context)) {
                TaskRunner.post(new EnableCallback(this));
                return;
            }

            TaskRunner.post(new DisableCallback(this));
        } catch (Exception e) {
            ErrorReporter.report(AdController.getTag(), decodeChars((char) 2836, 18, 108).intern(), e, false);
        }
    }

    // Decodes a slice of the character table by XOR with a per-index key
    private static String decodeChars(char keyChar, int length, int variant) {
        char key = keyChar;
        int len = length;
        int var = variant;
        // DecodeState.index is a static shared counter, so the loop must hold its lock.
        synchronized (DecodeState.lock) {
            char[] v = new char[len];
            DecodeState.index = 0;
            while (DecodeState.index < len) {
                // Each char is table[variant+i] XOR the low 16 bits of i*seed XOR keyChar; the
                // calls in execute use offsets 0, 36, 63, 77 and 108, each the previous offset
                // plus its length, so their slices sit back to back.
                v[DecodeState.index] = (char) (stringTable[var + DecodeState.index] ^ DecodeState.index * seed ^ key);
                DecodeState.index++;
            }
            return new String(v);
        }
    }
}
