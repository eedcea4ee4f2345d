// Stand-in for the crash-report SDK's debug switch (see DralatecTraceback): when on, the SDK logs its debug output.
package com.dralatec.traceback;

public class LogUtils {
    public static boolean logDebug;
}
