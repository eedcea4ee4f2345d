// Stand-in for the crash-report SDK's error logger (see DralatecTraceback): logs the error report it
// would send. The report is logged when its flag is set or when LogUtils.logDebug is on.
package com.dralatec.traceback;

import android.util.Log;

public class DralatecLoggerExternal {
    public static void LogError(String tag, String message, boolean report) {
        if (report || LogUtils.logDebug) {
            Log.e(tag, "error report (not sent): " + message);
        }
    }
}
