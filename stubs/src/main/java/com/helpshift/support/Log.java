// Stand-in for the Helpshift SDK's log (outside SDK that can't be had here): writes to logcat.
package com.helpshift.support;

public final class Log {
    public static void d(String tag, String message) {
        android.util.Log.d("Helpshift", tag + ": " + message);
    }
}
