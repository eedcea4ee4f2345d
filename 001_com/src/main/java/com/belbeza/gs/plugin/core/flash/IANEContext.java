package com.belbeza.gs.plugin.core.flash;

import android.app.Activity;

import com.belbeza.gs.plugin.core.context.PluginLog;

/**
 * Bridge to the ActionScript layer, through which FlashPluginContext relays events, callbacks and
 * logs. FlashPluginContext passes a null prettyJson when a log has no data.
 */
public interface IANEContext {

    /**
     * Dispatches an event on the ActionScript layer.
     *
     * @param method Context method that will be called on the other side of the ANE.
     * @param value  Value that will be sent to the ANE.
     */
    void asyncFlashCall(String method, Object value);

    /**
     * Logs a message.
     *
     * @param severity   log's severity.
     * @param message    description of the reason for logging.
     * @param prettyJson data that will be encoded as json.
     * @param throwable  an exception thrown.
     */
    void log(PluginLog.LogSeverity severity, String message, String prettyJson, Throwable throwable);

    /**
     * Returns the activity.
     *
     * @return activity.
     */
    Activity getActivity();

}
