package com.belbeza.gs.plugin.core.flash;

import android.app.Activity;

import com.belbeza.gs.plugin.core.context.IPluginContext;
import com.belbeza.gs.plugin.core.context.PluginCallback;
import com.belbeza.gs.plugin.core.context.PluginEvent;
import com.belbeza.gs.plugin.core.context.PluginLog;
import com.belbeza.gs.plugin.core.logger.Logger;

/**
 * Class that implements the <code>IPluginContext</code> interface. Receives new events,
 * callbacks or logs and relays them to the ActionScript layer through an <code>IANEContext</code>.
 */
public class FlashPluginContext implements IPluginContext {

    private static final String FLASH_METHOD_EVENT = "onEventReceived";
    private static final String FLASH_METHOD_CALLBACK = "onCallbackReceived";

    private IANEContext aneContext;

    /**
     * Creates a new <code>FlashPluginContext</code> object.
     *
     * @param aneContext context that relays calls to the ActionScript layer.
     */
    public FlashPluginContext(IANEContext aneContext) {
        this.aneContext = aneContext;
        // Registers this instance as Logger's global context, replacing any earlier one. The last
        // context constructed receives all logs.
        Logger.initialize(this, "GS Plugin Core");
    }

    @Override
    public void event(PluginEvent pluginEvent) {
        // Events and callbacks both cross as JSON strings. Only the method name tells the
        // ActionScript side which kind arrived.
        this.aneContext.asyncFlashCall(FLASH_METHOD_EVENT, pluginEvent.toJson());
    }

    @Override
    public void callback(PluginCallback callback) {
        this.aneContext.asyncFlashCall(FLASH_METHOD_CALLBACK, callback.toJson());
    }

    @Override
    public void log(PluginLog log) {
        // Failures are swallowed so that logging never throws into the caller. Reporting them
        // through Logger would route straight back here.
        try {
            this.aneContext.log(
                    log.getSeverity(),
                    log.getMessage(),
                    (log.getData() != null) ? log.getData().toPrettyJson() : null,
                    log.getThrowable());
        } catch (Exception ignored) {
            // Deliberately ignored
        }
    }

    @Override
    public Activity getActivity() {
        return this.aneContext.getActivity();
    }

}
