/*
 * Static logging facade: each level method formats its text with String.format when arguments are
 * given and hands it to log. log writes to logcat under a shared tag and forwards a PluginLog to
 * the context set by initialize. All state is static and process-wide, so the last initialize call
 * decides the context, tag and threshold. Only the two-argument initialize reads the threshold
 * from the application meta-data.
 */
package com.belbeza.gs.plugin.core.logger;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginLog;

/**
 * A helper class to provide a consistent system for logging messages and errors. It can be
 * initialized with an {@link IPluginContext} to which every log is forwarded.
 *
 * Logs will be written to <code>logcat</code> even if no context is provided.
 */
public class Logger {
    /**
     * When null, every message goes to logcat and nothing is forwarded; see log.
     */
    private static IPluginContext _context;
    private static String _tag = "GS Plugin Core";
    /**
     * Compared with LogSeverity values (2 to 7); it only filters logcat output while a context is
     * set.
     */
    private static int _minimumLogSeverity = Log.ERROR;

    /**
     * Initialize the Logger with a context to which logs are forwarded.
     *
     * @param context {@link IPluginContext} associated with an ANE.
     */
    public static void initialize(IPluginContext context) {
        Logger._context = context;
    }

    /**
     * Initialize the Logger with a context to which logs are forwarded.
     *
     * @param context {@link IPluginContext} associated with an ANE.
     * @param tag     Tag to use for calls to android.util.Log
     */
    public static void initialize(IPluginContext context, String tag) {
        initialize(context);
        Logger._tag = tag;
        // Cap length of tag at 23 characters
        if (Logger._tag.length() >= 24) {
            // substring(0, 23) keeps indexes 0 to 22, so a 30-character tag is cut to 23
            // characters.
            Logger._tag = Logger._tag.substring(0, 23);
        }

        _minimumLogSeverity = getMinimumLogSeverityFromMetaData(context.getActivity());
    }

    private static int getMinimumLogSeverityFromMetaData(Activity activity) {
        int defaultValue = Log.ERROR;
        try {
            // A null activity or a null metaData bundle throws NullPointerException, which
            // silently falls back to Log.ERROR; a missing key also yields Log.ERROR through the
            // default.
            Bundle metaData = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA).metaData;
            int minimumLevel = metaData.getInt("com.belbeza.gs.plugin.core.logger", defaultValue);
            if (minimumLevel != defaultValue) {
                // _minimumLogSeverity still holds the previous threshold here, so with the default
                // ERROR this DEBUG message reaches the context but not logcat.
                Logger.debug("Logging from severity level of " + severityName(minimumLevel));
            }
            return minimumLevel;
        } catch (NullPointerException ignored) {
            // Ignored - just use default value
        } catch (Exception exception) {
            // An empty array rather than null sends the text through String.format, which leaves
            // it unchanged since it has no format specifiers.
            Logger.error("Error reading metadata", exception, new Object[0]);
        }
        return defaultValue;
    }

    public static void debug(String message) {
        // The cast passes a null array rather than an array holding one null, so the text is used
        // verbatim and a literal percent sign is not parsed.
        debug(message, null, (Object[]) null);
    }

    public static void debug(String message, Object... formatArguments) {
        debug(message, null, formatArguments);
    }

    public static void debug(String format, Throwable t, Object... formatArguments) {
        String message;
        if (formatArguments != null) {
            message = String.format(format, formatArguments);
        } else {
            message = format;
        }
        log(PluginLog.LogSeverity.DEBUG, message, t);
    }

    public static void info(String message) {
        info(message, null, (Object[]) null);
    }

    public static void info(String message, Object... formatArguments) {
        info(message, null, formatArguments);
    }

    public static void info(String format, Throwable t, Object... formatArguments) {
        String message;
        if (formatArguments != null) {
            message = String.format(format, formatArguments);
        } else {
            message = format;
        }
        log(PluginLog.LogSeverity.INFO, message, t);
    }

    public static void warn(String message) {
        warn(message, null, (Object[]) null);
    }

    public static void warn(String message, Object... formatArguments) {
        warn(message, null, formatArguments);
    }

    public static void warn(String format, Throwable t, Object... formatArguments) {
        String message;
        if (formatArguments != null) {
            message = String.format(format, formatArguments);
        } else {
            message = format;
        }
        log(PluginLog.LogSeverity.WARN, message, t);
    }

    public static void error(String message) {
        error(message, null, (Object[]) null);
    }

    public static void error(String message, Object... formatArguments) {
        error(message, null, formatArguments);
    }

    public static void error(String format, Throwable t, Object... formatArguments) {
        String message;
        if (formatArguments != null) {
            message = String.format(format, formatArguments);
        } else {
            message = format;
        }
        log(PluginLog.LogSeverity.ERROR, message, t);
    }

    public static void log(PluginLog.LogSeverity severity, String message, Throwable throwable) {
        // Without a context every severity reaches logcat; with one, only values at or above the
        // threshold do. With threshold 6, WARN (5) is skipped and ERROR (6) is written.
        if (_context == null || severity.getValue() >= _minimumLogSeverity) {
            nativeLog(severity, message, throwable);
        }
        if (_context != null) {
            // Forwarded regardless of severity; a null message makes the PluginLog constructor
            // throw IllegalArgumentException after any logcat write.
            _context.log(new PluginLog(severity, message, throwable));
        }
    }

    private static void nativeLog(PluginLog.LogSeverity severity, String message, Throwable throwable) {
        switch (severity) {
            case DEBUG:
                Log.d(_tag, message, throwable);
                break;
            case INFO:
                Log.i(_tag, message, throwable);
                break;
            case WARN:
                Log.w(_tag, message, throwable);
                break;
            case ERROR:
                Log.e(_tag, message, throwable);
                break;
            case ASSERT:
                Log.wtf(_tag, message, throwable);
                break;
            // Only VERBOSE reaches here.
            default:
                Log.v(_tag, message, throwable);
                break;
        }
    }


    /**
     * Maps a raw level back to its enum name for the meta-data debug message: 4 gives INFO, and 9
     * gives unknown value 9.
     */
    private static String severityName(int severityValue) {
        for (PluginLog.LogSeverity severity : PluginLog.LogSeverity.values()) {
            if (severityValue == severity.getValue()) {
                return severity.toString();
            }
        }
        return String.format("unknown value %s", severityValue);
    }
}
