/*
 * Runs subclass work so that nothing it throws leaves the thread: run() calls execute(), and any
 * Throwable is passed to logError(). logError() reports the failure through ErrorReporter and
 * Logger, and each message carries the runtime class name. The private decryptString() builds
 * those message texts and shares the static CharPermuter fields under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * run is final, so subclasses can supply work only through execute() and cannot bypass the
 * catch-all wrapper.
 */
public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        // Counter updates and parity branches drive no real work; stateSeed never changes
        int seed = stateSeed + 119;
        stateIndex = seed % 128;
        // Catching Throwable rather than Exception means Errors raised by execute() are also
        // swallowed and logged.
        try {
            execute();
            if (seed % 2 != 0) {
                ((SafeRunnable) null).superHashCode();
            }
        } catch (Throwable th) {
            // A failure inside logError is discarded, so run still returns normally even when
            // reporting breaks.
            try {
                logError(th);
            } catch (Throwable unused) {
            }
            return;
        }
        int next = stateSeed + 117;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 94 / 0;
        }
    }

    /**
     * Any checked or unchecked exception thrown here ends up in logError instead of the caller.
     */
    public abstract void execute() throws Exception;

    /**
     * Overridable; the default sends the throwable to both ErrorReporter.report and Logger.error,
     * appending getClass().getName() so the concrete subclass is named.
     */
    public void logError(Throwable th) {
        ErrorReporter.report(decryptString("", 1 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), decryptString("", 1 - View.MeasureSpec.getMode(0)).intern() + getClass().getName(), decryptString("", 1 + KeyEvent.normalizeMetaState(0)).intern() + getClass().getName() + decryptString("", -TextUtils.indexOf("", '0')).intern(), th);
        Logger.log(decryptString("", -TextUtils.lastIndexOf("", '0', 0)).intern(), decryptString("", 1 - Color.green(0)).intern() + getClass().getName());
        Logger.error(decryptString("", 1 - TextUtils.getTrimmedLength("")).intern(), decryptString("", 1 - Color.red(0)).intern(), th);
        int seed = stateSeed + 63;
        stateIndex = seed % 128;
    }

    private static long decodeKey = -8461367493124088757L;
    private static int stateIndex = 0;
    private static int stateSeed = 1;

    // Decodes an obfuscated string literal; the first four chars of the permuted array serve as the key
    private static String decryptString(String str, int i) {
        char[] cArr = str != null ? str.toCharArray() : null;
        // CharPermuter's index fields are static and shared, so the lock stops concurrent decodes
        // from overwriting each other's loop state.
        synchronized (CharPermuter.LOCK) {
            char[] permute = CharPermuter.permute(decodeKey, cArr, i);
            CharPermuter.firstIndex = 4;
            // Each char from position 4 on is XORed with one of the first four chars, cycling via
            // index % 4, and with the low bits of (index - 4) * decodeKey.
            while (CharPermuter.firstIndex < permute.length) {
                CharPermuter.secondIndex = CharPermuter.firstIndex - 4;
                permute[CharPermuter.firstIndex] = (char) (permute[CharPermuter.firstIndex] ^ permute[CharPermuter.firstIndex % 4] ^ ((int) (((long) CharPermuter.secondIndex) * decodeKey)));
                CharPermuter.firstIndex++;
            }
            // The four key chars are dropped, so the result is four chars shorter than the
            // permuted array.
            return new String(permute, 4, permute.length - 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
